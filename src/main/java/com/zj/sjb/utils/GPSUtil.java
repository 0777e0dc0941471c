/*
 * Reports whether the device's GPS location provider is switched on. Only the GPS provider is
 * checked, so an enabled network location provider does not count.
 */
package com.zj.sjb.utils;

import android.content.Context;
import android.location.LocationManager;

public class GPSUtil  {


    /**
     * 判断手机GPS是否已打开
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        } else {
            return  false;
        }
    }

}
