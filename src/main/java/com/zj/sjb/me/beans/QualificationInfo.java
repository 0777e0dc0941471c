/*
 * Holds one qualification picture slot. type chooses whether imgRes or imgPath is the image
 * source, and tip is a plain string. Nothing ties type to which field is actually filled.
 */
package com.zj.sjb.me.beans;

/**
 * 资质图片; type 1/3 可显示本地资源 imgRes, type 2 显示文件 imgPath
 */
public class QualificationInfo {

    private int type;
    private String tip;
    private String imgPath;
    /**
     * Reads 0 when unset, and 0 is never a valid Android resource id.
     */
    private int imgRes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
