// Stand-in for RxGalleryFinal's SimpleRxGalleryFinal: takes a photo with the camera app; the photo is the crop result.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;

public class SimpleRxGalleryFinal {
    private static final int TAKE_PHOTO_REQUEST_CODE = 19001;
    private static SimpleRxGalleryFinal instance;
    private RxGalleryFinalCropListener listener;
    private File imageFile;

    public static SimpleRxGalleryFinal get() {
        if (instance == null) {
            instance = new SimpleRxGalleryFinal();
        }
        return instance;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Asks the camera app for a photo written into the app's own Pictures folder, through the app's
     * FileProvider (authority: the package name + ".fileProvider").
     */
    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TAKE_PHOTO_REQUEST_CODE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCropCancel();
        } else if (imageFile.exists()) {
            // The camera photo's own file URI is reported as the crop result; the library's
            // version first opens a cropping screen on the photo and reports the cropped image
            // instead.
            listener.onCropSuccess(Uri.fromFile(imageFile));
        } else {
            listener.onCropError("拍照失败");
        }
    }

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMessage);
    }
}
