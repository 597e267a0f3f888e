package com.solsalio.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared preferences by file name. The type tag says what a key holds: "s" a String, "ss" a set
 * of Strings.
 */
public class SPUtil {

    /** Returns null when the key is absent; an "ss" value comes back as a HashSet. */
    public static Object getSharedPreferences(Context context, String fileName, String key, String type) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // An absent key gives null rather than a default, whatever the type tag.
        if (!sp.contains(key)) {
            return null;
        }
        if ("ss".equals(type)) {
            // This is a new set, so the caller may change it without touching the one the
            // preferences hold.
            return new HashSet<String>(sp.getStringSet(key, null));
        }
        return sp.getString(key, null);
    }

    @SuppressWarnings("unchecked")
    public static void addSharedPreferences(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any value that is not a Set is stored as its String.valueOf text. So null becomes
            // "null", and numbers come back as Strings.
            editor.putString(key, String.valueOf(value));
        }
        // commit writes before returning.
        editor.commit();
    }

    public static void deleteSharedPreferences(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
