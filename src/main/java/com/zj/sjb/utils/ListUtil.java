/*
 * Tests a raw List for being null or having no elements.
 */
package com.zj.sjb.utils;

import java.util.List;

public class ListUtil {

    /**
     * 判断List是否为空
     */
    public static boolean isEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }



}
