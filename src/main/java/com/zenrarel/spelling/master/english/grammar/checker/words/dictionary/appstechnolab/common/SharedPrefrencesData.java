package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.SpellingMasterApplication;

/**
 * Static access to the app's one preferences file. Unset values read as "" for strings, false for
 * booleans and 1 for integers.
 */
public class SharedPrefrencesData {

    private static final String PREFS_NAME = "SpellingMasterPrefs";

    private static SharedPreferences prefs() {
        return SpellingMasterApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setBoolenValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolenValue(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void SetStringName(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getStringName(String key) {
        return prefs().getString(key, "");
    }

    public static void setInteger(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInteger(String key) {
        return prefs().getInt(key, 1);
    }

    /**
     * Language values share the string store, under their own keys.
     */
    public static void SetLngl(String key, String value) {
        SetStringName(key, value);
    }

    public static String getLng(String key) {
        return getStringName(key);
    }
}
