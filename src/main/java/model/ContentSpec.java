package model;

import com.bumptech.glide.c_2;
import com.bumptech.glide.AppGlobals;

import java.util.LinkedHashMap;

/**
 * A tutorial of a topic: its steps, its titles by language code, and whether it is new. New
 * tutorials carry the new mark and are opened through an ad.
 */
public class ContentSpec {
    public final String packageName;
    public final int id;
    public final String text;
    public final int steps;
    public final boolean isNew;
    public final LinkedHashMap<String, String> titles;
    public boolean favorite;

    public ContentSpec(String packageName, int id, String text, int steps, boolean isNew, LinkedHashMap<String, String> titles) {
        this.packageName = packageName;
        this.id = id;
        this.text = text;
        this.steps = steps;
        this.isNew = isNew;
        this.titles = titles;
    }

    public final Integer itemId() {
        return id;
    }

    public final boolean isFavorite() {
        return favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final boolean hasMark() {
        return isNew;
    }

    public final boolean hasAds() {
        return isNew;
    }

    public final int pageCount() {
        return steps;
    }

    public final Object label() {
        return titles;
    }

    public final String subtitle() {
        return text;
    }

    public final String imageUrl() {
        return c_2.O(AppGlobals.dataPath, "content", packageName, id + ".png");
    }
}
