/*
 * Holds one qualification or configuration image entry: an id, an int sign, a name and an image
 * string. The getters and setters do no checks.
 */
package com.zj.sjb.me.beans;

/**
 * 资质信息与其他配置图片
 */
public class ZZXXInfo {

    private int id;
    private int sign;
    private String name;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
