package model;

import com.bumptech.glide.c_2;
import com.bumptech.glide.AppGlobals;

/**
 * One of the maker's apps: a store package name (with a dot) or a developer id (without), and the
 * section it is listed in.
 */
public final class PromoSpec {
    public final String packageName;
    public final int category;

    public PromoSpec(String packageName, int category) {
        this.packageName = packageName;
        this.category = category;
    }

    public String imageUrl() {
        return c_2.O(AppGlobals.dataPath, "products", packageName + ".png");
    }
}
