// Stand-in for the display helper of the maker's shared base module, which is not in this repository.
package com.simon.utils;

import android.content.Context;

public class DisplayUtil {
    public static int getDensityWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
