/*
 * Formats strings for display. ifNUll replaces null or empty text with a placeholder or a given
 * default. getFormatNumber shortens large counts by dividing by 10000 or 100000000 and appending a
 * unit, using one shared DecimalFormat.
 */
package com.zj.sjb.utils;

import java.text.DecimalFormat;

public class ProjectUtil {

    /**
     * The "#.#" pattern keeps at most one fraction digit and drops a trailing zero, so 3.0 prints
     * as "3".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public static String ifNUll(String msg){
        if(msg==null||msg.length()==0){
            return "--";
        }
        return msg;
    }

    public static String ifNUll(String msg,String defaultValue){
        if(msg==null||msg.length()==0){
            // A null default is rejected only when it would be returned, so a non-empty msg passes
            // even with a null default.
            if(defaultValue==null){
                throw new RuntimeException("默认值不能为空");
            }
            return defaultValue;
        }
        return msg;
    }


    public static String getFormatNumber(int number) {
        if (number<10000){
            return decimalFormat.format(number);
        }
        if (number<100000000){
            // Integer division cuts off the fraction before formatting, so 123456 becomes 12 and
            // prints as "12万". Values under 10000, negatives included, are printed whole.
            return decimalFormat.format(number / 10000) + "万";
        }
        return decimalFormat.format(number / 100000000) + "亿";
    }

    public static String getFormatNumber(long number) {
        if (number<10000){
            return decimalFormat.format(number);
        }
        if (number<100000000){
            return decimalFormat.format(number / 10000) + "万";
        }
        return decimalFormat.format(number / 100000000) + "亿";
    }

    public static String getFormatNumber(double number) {
        if (number<10000){
            return decimalFormat.format(number);
        }
        if (number<100000000){
            // Division on a double keeps the fraction, so 123456.0 becomes 12.3456 and prints as
            // "12.3万".
            return decimalFormat.format(number / 10000) + "万";
        }
        return decimalFormat.format(number / 100000000) + "亿";
    }


}
