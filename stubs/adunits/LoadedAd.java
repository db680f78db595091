// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: a full-screen ad,
// interstitial or rewarded. It loads and shows at once, on the main thread, as the SDK reports
// them: loaded, or failed with no fill while MobileAdsSingleton.fill is off; when shown, the
// reward (rewarded ads) and then the dismissal.
package adunits;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdEventListener;
import adservice.MobileAdsSingleton;

import com.google.android.gms.internal.ads.yr;

public final class LoadedAd extends yr {
    public static final int ERROR_CODE_NO_FILL = 3;
    private static final Handler main = new Handler(Looper.getMainLooper());
    public final boolean rewarded;
    public AdEventListener listener;
    public boolean paused;

    public LoadedAd(String adUnitId, boolean rewarded) {
        super(adUnitId);
        this.rewarded = rewarded;
    }

    public static void load(Context context, String adUnitId, boolean rewarded, AdEventListener callback) {
        boolean fill = MobileAdsSingleton.getInstance().fill;
        main.post(() -> {
            if (fill) {
                callback.onAdLoaded(new LoadedAd(adUnitId, rewarded));
            } else {
                callback.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void show(Activity activity) {
        AdEventListener shown = listener;
        main.post(() -> {
            if (shown != null) {
                if (rewarded) {
                    shown.onUserEarnedReward();
                }
                shown.onAdDismissed();
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        listener = null;
    }
}
