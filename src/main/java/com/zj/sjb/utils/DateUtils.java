/*
 * Parses and formats dates with a new SimpleDateFormat on every call, using the China locale, so
 * no formatter is shared between callers; a failed parse throws ParseException.
 */
package com.zj.sjb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Date stringToDate(String str, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
    }

    /**
     * A null date gives "".
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
