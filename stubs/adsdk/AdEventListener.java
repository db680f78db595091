// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the callbacks of a
// full-screen ad's load and show.
package adsdk;

import com.google.android.gms.internal.ads.yr;

public interface AdEventListener {
    void onAdLoaded(yr ad);

    default void onAdFailedToLoad(int code) {}

    default void onUserEarnedReward() {}

    default void onAdDismissed() {}
}
