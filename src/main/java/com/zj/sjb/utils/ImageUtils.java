package com.zj.sjb.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class ImageUtils {

    /**
     * Asks the media scanner to index a saved file so galleries show it.
     */
    public static void refreshMediaStore(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}
