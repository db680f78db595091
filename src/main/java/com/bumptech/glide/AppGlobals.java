package com.bumptech.glide;

/**
 * App-wide values: the folder the content is extracted to (set by App) and the user's age, which
 * sets the ads' child and under-age tags and their maximum rating.
 */
public final class AppGlobals {
    public static String dataPath = "data";
    public static int userAge = 18;
}
