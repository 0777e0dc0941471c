/*
 * Carries a single image string for one album entry.
 */
package com.zj.sjb.home.beans;

/**
 * 相册图片
 */
public class MtFragmentInfo {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
