/*
 * Shared drawable ids for Picasso loads; error and bank point to the same image.
 */
package com.zj.sjb.picasso;

import com.zj.sjb.R;

public class PicassoUtil {
    public static int placeholder = R.mipmap.img_loading;
    public static int error = R.mipmap.img_list;
    public static int head = R.mipmap.iv_head;
    public static int bank = R.mipmap.img_list;
}
