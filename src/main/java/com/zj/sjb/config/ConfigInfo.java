/*
 * Folder paths under the external storage root, fixed when the class loads. Each path ends with a
 * slash, so a file name can be appended directly.
 */
package com.zj.sjb.config;

import android.os.Environment;

public class ConfigInfo {
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sjb/";
    //安装包下载目录
    public static final String DOWNLOAD_PATH = ROOT_PATH + "download/";
    //图片保存目录
    public static final String PIC_PATH = ROOT_PATH + "pic/";
}
