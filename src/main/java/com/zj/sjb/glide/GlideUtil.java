/*
 * Shared Glide settings: the loading image shows while a request runs, and the list image shows
 * when loading fails or the URL is null.
 */
package com.zj.sjb.glide;

import com.bumptech.glide.request.RequestOptions;
import com.zj.sjb.R;

public class GlideUtil {
public  static  int error=R.mipmap.img_list;
public  static int fallback=R.mipmap.img_loading;
public  static  int placeholder=R.mipmap.img_loading;
public static RequestOptions requestOptions = new RequestOptions()
        .placeholder(R.mipmap.img_loading)
        .error(R.mipmap.img_list) //图片加载失败后，显示的图片
        .fallback(R.mipmap.img_list);//url为空的时候,显示的图片;
}
