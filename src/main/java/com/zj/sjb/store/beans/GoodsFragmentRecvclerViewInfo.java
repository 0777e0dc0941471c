/*
 * Carries one image string for a shop category entry.
 */
package com.zj.sjb.store.beans;

/**
 * 店铺分类图片
 */
public class GoodsFragmentRecvclerViewInfo {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
