/*
 * Fixes a decimal string to a number of places as plain text, by default two places rounded half
 * up.
 */
package com.lansanex.yiboapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Mytools {

    public static String getMoney(String money) {
        return getMoney(money, true, 2);
    }

    /** The amount to scale places, rounded half up, or cut when round is false. */
    public static String getMoney(String money, boolean round, int scale) {
        // Text that is not a decimal makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(money).setScale(scale, round ? RoundingMode.HALF_UP : RoundingMode.DOWN).toPlainString();
    }
}
