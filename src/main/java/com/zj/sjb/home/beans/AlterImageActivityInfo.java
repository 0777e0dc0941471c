/*
 * Holds one shop image: its id, an image string and a review state code, with plain getters and
 * setters and no validation.
 */
package com.zj.sjb.home.beans;

/**
 * 店铺图片; aduit 1 未审核, 2 待审核
 */
public class AlterImageActivityInfo {

    private int id;
    private String img;
    private int aduit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAduit() {
        return aduit;
    }

    public void setAduit(int aduit) {
        this.aduit = aduit;
    }
}
