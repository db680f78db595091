package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Readers for the catalog's JSON objects. A missing field reads as 0 or "".
 */
public final class fa {

    public static int i(String key, JSONObject json) {
        return json.optInt(key, 0);
    }

    public static String l(String key, JSONObject json) {
        return json.optString(key, "");
    }

    /** The titles of an object: every key longer than one letter is a language code. */
    public static LinkedHashMap<String, String> k(JSONObject json) {
        LinkedHashMap<String, String> titles = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.length() > 1) {
                titles.put(key, json.optString(key));
            }
        }
        return titles;
    }
}
