/*
 * Wraps android.util.Log behind the isDubug switch and prefixes tags and messages with a run of
 * equals signs so the entries stand out in logcat.
 */
package com.zj.sjb.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Public and mutable, so setting it to false at runtime silences every method here.
     */
    public static boolean isDubug = true;

    /**
     * Debug级别的LOG
     */
    public static  void d(Object tag,String msg){
        if(isDubug){
            Log.d("==========="+tag,"==========="+msg);
        }
    }

    /**
     * Debug级别的LOG
     */
    public static  void d(String msg){
        if(isDubug){
            Log.d("===========","==========="+msg);
        }
    }

    /**
     * Error级别的LOG
     */
    public  static  void e(Object tag,String msg){
        if(isDubug){
            // The tag is appended to the prefix, so a tag of "Main" logs under "===========Main",
            // and a null tag logs under "===========null".
            Log.e("==========="+tag,"==========="+msg);
        }
    }

    /**
     * Error级别的LOG
     */
    public  static  void e(Object tag,Integer msg){
        if(isDubug){
            // The Integer is joined by string concatenation, so a null msg prints as "null".
            Log.e("==========="+tag,"==========="+msg);
        }
    }

    /**
     * Error级别的LOG
     */
    public  static  void e(String msg){
        if(isDubug){
            Log.e("===========","==========="+msg);
        }
    }

    /**
     * Error级别的LOG
     */
    public  static  void e(int msg){
        if(isDubug){
            Log.e("===========","==========="+msg);
        }
    }
}
