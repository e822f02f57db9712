/*
 * Two string checks: null or blank after trimming, and a run of one to nine digits.
 */
package com.lansanex.yiboapp.utils;

public class Utils {

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Digits only, nine at most, so that it parses as an int. */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d{1,9}");
    }
}
