/*
 * Wraps one private SharedPreferences file opened through the App instance, with put overloads by
 * value type and typed getters that return the given default when a key is missing. Each call
 * fetches the file again, so App.onCreate must have run first, since App.getInstance is null until
 * then. put uses apply, which writes to disk in the background while reads right after already see
 * the new value.
 */
package com.g8z.rm1.dvp7.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.g8z.rm1.dvp7.application.App;

/**
 * The app's settings, all in one SharedPreferences file.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("dvp7", Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    public static void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return preferences().getFloat(key, defValue);
    }
}
