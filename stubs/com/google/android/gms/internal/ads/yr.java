// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the ad object its
// load callbacks hand over.
package com.google.android.gms.internal.ads;

public class yr {
    public final String adUnitId;

    public yr(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
