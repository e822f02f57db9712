/*
 * Wraps the app's private "yibo_preference" store. Each call to instance makes a new wrapper over
 * the same named store, so a value written through one wrapper is read by all. Getters fall back
 * to defaults when a key is unset: vibration off, button sound on, theme "default" and config
 * null.
 */
package com.lansanex.yiboapp.data;

import android.content.Context;
import android.content.SharedPreferences;

public class YiboPreference {
    private final SharedPreferences sp;

    private YiboPreference(Context context) {
        sp = context.getSharedPreferences("yibo_preference", Context.MODE_PRIVATE);
    }

    public static YiboPreference instance(Context context) {
        return new YiboPreference(context);
    }

    public boolean isVirateAllow() {
        return sp.getBoolean("virate_allow", false);
    }

    public boolean isButtonSoundAllow() {
        return sp.getBoolean("button_sound_allow", true);
    }

    /** "simple" or "default". */
    public String getTheme() {
        return sp.getString("theme", "default");
    }

    public String getConfig() {
        return sp.getString("config", null);
    }

    public void saveConfig(String json) {
        // apply writes to disk in the background, but reads made after it already see the new
        // value.
        sp.edit().putString("config", json).apply();
    }
}
