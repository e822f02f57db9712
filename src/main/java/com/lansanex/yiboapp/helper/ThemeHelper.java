/*
 * Colours views in the theme colour chosen by the saved theme setting. isSimpleTheme reads that
 * setting through the application returned by utilcode's Utils.getApp, which BetActivity registers
 * with Utils.init. The setting is read again on every tint, so a theme change shows from the next
 * tint on.
 */
package com.lansanex.yiboapp.helper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.YiboPreference;

public class ThemeHelper {

    public static boolean isSimpleTheme() {
        return "simple".equals(YiboPreference.instance(com.blankj.utilcode.util.Utils.getApp()).getTheme());
    }

    public static void tintThemeColor(ImageView view) {
        view.setColorFilter(themeColor(view.getContext()));
    }

    public static void tintThemeColor(TextView view) {
        view.setTextColor(themeColor(view.getContext()));
    }

    private static int themeColor(Context context) {
        // Any saved value other than "simple", including the default, gives the default colour.
        return ContextCompat.getColor(context, isSimpleTheme() ? R.color.theme_simple : R.color.theme_default);
    }
}
