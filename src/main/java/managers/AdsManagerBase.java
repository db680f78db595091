/*
 * Keeps one interstitial at a time. loadAd sets loading and asks LoadedAd to load, passing this
 * object for the callbacks. onAdLoaded clears loading, stores the ad and makes this object its
 * listener. A failed load only clears loading. Dismissal drops the ad, runs and clears
 * pendingAction, then starts the next load.
 */
package managers;

import android.app.Activity;

import adsdk.AdEventListener;

import adunits.LoadedAd;

import com.google.android.gms.internal.ads.yr;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

/**
 * The interstitial ad: loading one at a time, showing it, and running pendingAction once it is
 * closed, after which the next one is loaded.
 */
public abstract class AdsManagerBase implements AdEventListener {
    public static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    public Activity activity;
    public LoadedAd loadedAd;
    public boolean loading;
    public Function0 pendingAction;
    public CompletableDeferred<Boolean> loadedSignal;

    public final void loadAd() {
        loading = true;
        LoadedAd.load(activity, INTERSTITIAL_UNIT, false, this);
    }

    @Override
    public void onAdLoaded(yr ad) {
        loading = false;
        loadedAd = (LoadedAd) ad;
        loadedAd.listener = this;
    }

    @Override
    public void onAdFailedToLoad(int code) {
        loading = false;
    }

    @Override
    public void onAdDismissed() {
        loadedAd = null;
        // pendingAction is cleared before it runs, so an action that sets a new one keeps it for
        // the next dismissal.
        Function0 action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.invoke();
        }
        loadAd();
    }
}
