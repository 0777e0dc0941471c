/*
 * Holds one merchant category: a numeric id, a display name and an image string. The getters and
 * setters do no checks.
 */
package com.zj.sjb.me.beans;

/**
 * 商家分类
 */
public class CXFLInfo {

    private int id;
    private String kindName;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
