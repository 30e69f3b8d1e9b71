/*
 * Stores the first_activate flag in the context's default preferences; apply changes the in-memory
 * value at once and writes to disk later, so a read right after sees the new value.
 */
package com.lorvario.younes.fingerprint_lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes the app's settings to its default SharedPreferences, the ones MyApp listens to.
 */
public class SharedPreferencisUtil {
    private final SharedPreferences preferences;

    public SharedPreferencisUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setFirstActivate(boolean firstActivate) {
        preferences.edit().putBoolean("first_activate", firstActivate).apply();
    }
}
