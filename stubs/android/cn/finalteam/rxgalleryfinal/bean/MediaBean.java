// Stand-in for RxGalleryFinal's MediaBean: a picked image file.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
