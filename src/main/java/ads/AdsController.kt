package ads

import android.app.Activity
import adsdk.AdEventListener
import adservice.MobileAdsSingleton
import adunits.LoadedAd
import com.google.android.gms.internal.ads.yr
import managers.AdsManagerBase

/**
 * The app's ads: attached to the activity while it lives, configured once the content is ready
 * ([isInitialized]), an interstitial before some pages and a rewarded ad for favourites.
 */
class AdsController : AdsManagerBase() {
    @JvmField var attached = false
    @JvmField var isInitialized = false
    @JvmField var cachedAd: LoadedAd? = null
    @JvmField var adCallback: AdEventListener? = null

    /** An interstitial is ready to show. */
    val isLoaded: Boolean get() = loadedAd != null

    /** Attaches to [activity]; once configured, loads the next interstitial if none is ready. */
    fun attach(activity: Activity) {
        this.activity = activity
        attached = true
        if (isInitialized && loadedAd == null && !loading) loadAd()
    }

    /** Starts the SDK after the configuration and loads the first interstitial. */
    fun start(activity: Activity) {
        this.activity = activity
        MobileAdsSingleton.getInstance().initialize(activity)
        loadAd()
    }

    /** Runs [task] after the interstitial when one is ready, else at once. */
    fun enqueue(task: () -> Any?) {
        val ad = loadedAd
        if (ad == null) {
            task()
            return
        }
        pendingAction = task
        ad.show(activity)
    }

    /**
     * Shows a rewarded ad and reports whether its reward was earned; false when none could be
     * loaded. Without ads (not configured) the reward is granted at once.
     */
    fun requestAd(onResult: (Boolean) -> Any?) {
        if (!isInitialized) {
            onResult(true)
            return
        }
        val callback = object : AdEventListener {
            var earned = false

            override fun onAdLoaded(ad: yr) {
                cachedAd = ad as LoadedAd
                ad.listener = this
                ad.show(activity)
            }

            override fun onAdFailedToLoad(code: Int) {
                adCallback = null
                onResult(false)
            }

            override fun onUserEarnedReward() {
                earned = true
            }

            override fun onAdDismissed() {
                cachedAd = null
                adCallback = null
                onResult(earned)
            }
        }
        adCallback = callback
        LoadedAd.load(activity, REWARDED_UNIT, true, callback)
    }

    companion object {
        const val REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917"
    }
}
