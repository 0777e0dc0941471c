/*
 * Gives null-safe text helpers. ifNUll swaps null or empty text for "--" or a caller's default,
 * and isEmpty checks the same condition. getFormatNumber shortens counts of 10000 and up by
 * dividing and adding a unit, formatted with one shared "#.#" DecimalFormat.
 */
package com.zj.sjb.utils;

import java.text.DecimalFormat;

public class StringUtil {

    private static DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public static String ifNUll(String msg){
        if(msg==null||msg.length()==0){
            return "--";
        }
        return msg;
    }

    public static String ifNUll(String msg,String defaultValue){
        if(msg==null||msg.length()==0){
            // The default is returned unchecked, so passing null gets null back for empty input.
            return defaultValue;
        }
        return msg;
    }

    /**
     * 判断String是否为空
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }


    public static String getFormatNumber(int number) {
        if (number<10000){
            return decimalFormat.format(number);
        }
        if (number<100000000){
            // With int or long input the quotient is truncated, so 99999 gives 9 and "9万", and
            // 100000000 gives 1 and "1亿".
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
            // With a double the fraction survives, so 15000.0 gives 1.5 and "1.5万". Any value
            // below 10000, negative ones included, is formatted unchanged.
            return decimalFormat.format(number / 10000) + "万";
        }
        return decimalFormat.format(number / 100000000) + "亿";
    }
}
