// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the request
// configuration every ad request carries.
package adsdk;

import java.util.List;

public final class AdRequestConfiguration {
    public final int tagForChild;
    public final int tagForUnderAge;
    public final String maxRating;
    public final List testDevices;
    public final ContentRating contentRating;

    public AdRequestConfiguration(int tagForChild, int tagForUnderAge, String maxRating, List testDevices, ContentRating contentRating) {
        this.tagForChild = tagForChild;
        this.tagForUnderAge = tagForUnderAge;
        this.maxRating = maxRating;
        this.testDevices = testDevices;
        this.contentRating = contentRating;
    }
}
