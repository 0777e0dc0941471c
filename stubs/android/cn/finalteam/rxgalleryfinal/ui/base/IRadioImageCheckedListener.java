// Stand-in for RxGalleryFinal's IRadioImageCheckedListener: gets the "cropped" image (a File).
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    void cropAfter(Object t);

    boolean isActivityFinish();
}
