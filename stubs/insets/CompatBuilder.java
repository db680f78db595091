// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the builder of a
// request configuration. -1 leaves a tag unspecified.
package insets;

import adsdk.ContentRating;

import java.util.ArrayList;
import java.util.List;

public final class CompatBuilder {
    public int tagForChild = -1;
    public int tagForUnderAge = -1;
    public String maxRating;
    public List testDevices = new ArrayList();
    public ContentRating contentRating = ContentRating.DEFAULT;

    public CompatBuilder setTagForChild(int tag) {
        this.tagForChild = tag;
        return this;
    }

    public CompatBuilder setTagForUnderAge(int tag) {
        this.tagForUnderAge = tag;
        return this;
    }

    public CompatBuilder setMaxRating(String rating) {
        this.maxRating = rating;
        return this;
    }
}
