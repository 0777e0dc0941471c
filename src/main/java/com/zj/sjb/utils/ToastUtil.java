/*
 * Shows long or short toasts through one shared Toast. The first call creates it, and later calls
 * only replace its text and show it again, so a new message replaces the one on screen instead of
 * waiting in a queue behind it.
 */
package com.zj.sjb.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shared by all four methods. The duration set at creation is kept, so after a first long
     * toast, later short calls still show for the long duration.
     */
    public static Toast toast = null;


    public static void longshow(Context context, String msg) {

        if (toast == null) {
            // makeText is static, so calling it through the null field resolves on the class.
            // Using the application context keeps the shared toast from holding the calling
            // activity.
            toast = toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void longshow(Context context, int text) {

        if (toast == null) {
            // The int is a string resource id, which makeText and setText look up.
            toast = toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void shortshow(Context context, String msg) {

        if (toast == null) {
            toast = toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void shortshow(Context context, int text) {

        if (toast == null) {
            toast = toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

}
