/*
 * Hosts the app's fragment container and ties it to services held by App. Navigation goes through
 * a router whose navigator is attached in onResumeFragments and removed in onPause. The ads
 * controller is attached in onCreate and released in onDestroy. A connectivity monitor is fed by a
 * default network callback above API 28, or by a broadcast receiver otherwise. Setup and teardown
 * use the same SDK test, so the listener that gets unregistered is the same kind that was
 * registered.
 */
package ange.apps.tutorials.origy

import adservices.MeasurementClient
import ads.AdsController
import managers.AdsManagerBase
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.archive.ArchiveTask
import callbacks.MonitorNetworkCallback
import connectivity.NetworkType
import core.AppPreferences
import app.catalog.IntroFragment
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import core.ConnectivityReceiver

class AppActivity : AppCompatActivity() {

    /**
     * Created on first use and reused afterwards, so every resume re-attaches the same navigator
     * bound to this activity's container.
     */
    val lazyValue = lazy { AppNavigator(this, R.id.container) }

    fun openLink(uri: Uri) {
        try {
            startActivity(Intent("android.intent.action.VIEW", uri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // Shown when no installed app handles the view intent. Catching the exception keeps
            // the activity running.
            Toast.makeText(this, getString(2131820628), Toast.LENGTH_SHORT).show()
        }
    }

    fun ads(): AdsController = app().ads

    val adManager: AdsController get() = ads()

    fun app(): App = application as App

    val content: ArchiveTask get() = app().content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492892)
        // Only on a fresh start, so recreation does not reset the screen stack to the intro
        // screen.
        if (savedInstanceState == null) {
            registerCallbackOnce(com.bumptech.glide.c_2.U(IntroFragment()))
        }
        val monitor = app().connectivity()
        if (Build.VERSION.SDK_INT > 28) {
            val manager = getSystemService("connectivity") as ConnectivityManager
            // With no active network, the monitor is set offline with type Unknown right away
            // instead of waiting for the callback.
            if (manager.activeNetwork == null) {
                monitor.update(false, NetworkType.Unknown)
            }
            val callback = MonitorNetworkCallback(4, monitor)
            // Kept on the monitor because onDestroy must unregister this exact callback instance.
            monitor.networkCallback = callback
            manager.registerDefaultNetworkCallback(callback)
        } else {
            registerReceiver(monitor.receiver as ConnectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        ads().attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        val ads = ads()
        // Clearing attached first keeps this teardown from running again. While attached, activity
        // must be non-null or the !! throws.
        if (ads.attached) {
            ads.attached = false
            ads.cachedAd = null
            ads.adCallback = null
            val activity = ads.activity!!
            // The loaded ad is destroyed on the attached activity's UI thread, not inside
            // onDestroy.
            activity.runOnUiThread { ads.loadedAd?.destroy(); ads.loadedAd = null }
            ads.activity = null
        }
        val monitor = app().connectivity()
        // Must match the SDK test in onCreate, or the wrong kind of listener is unregistered.
        if (Build.VERSION.SDK_INT > 28) {
            val manager = getSystemService("connectivity") as ConnectivityManager
            manager.unregisterNetworkCallback(monitor.networkCallback as ConnectivityManager.NetworkCallback)
        } else {
            unregisterReceiver(monitor.receiver as ConnectivityReceiver)
        }
    }

    override fun onPause() {
        // pauseNavigation calls super.onPause, so it must stay the first step here.
        pauseNavigation()
        val ads = ads()
        if (ads.attached) {
            (ads as AdsManagerBase).loadedAd?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val ads = ads()
        if (ads.attached) {
            (ads as AdsManagerBase).loadedAd?.resume()
        }
    }

    val prefs: AppPreferences get() = app().prefs

    /**
     * Pushes the screen on top of the current stack, so back returns to the previous screen.
     */
    fun registerCallback(screen: FragmentScreen) {
        app().navigation.router.navigateTo(screen)
    }

    /**
     * Replaces the whole stack with this screen as its only entry.
     */
    fun registerCallbackOnce(screen: FragmentScreen) {
        app().navigation.router.newRootScreen(screen)
    }

    // Pauses the activity and detaches the navigator from the router.
    fun pauseNavigation() {
        super.onPause()
        app().navigation.getNavigatorHolder().removeNavigator()
    }

    // Attaches the navigator while the activity is resumed; pauseNavigation detaches it.
    override fun onResumeFragments() {
        super.onResumeFragments()
        app().navigation.getNavigatorHolder().setNavigator(lazyValue.value)
    }

    fun keepScreenOn(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun shareApp() {
        // The store uri for this package is sent as plain text. The null title leaves the chooser
        // heading to the system.
        val uri = MeasurementClient.storeUri(packageName, "share", packageName)
        val intent = Intent("android.intent.action.SEND").setType("text/plain")
            .putExtra("android.intent.extra.TEXT", uri.toString())
        startActivity(Intent.createChooser(intent, null))
    }

    // Opens the store page in the Play Store app; package names contain a dot, other ids are developer names.
    fun openStorePage(arg: String) {
        val uri: Uri
        if ((arg as Any) is Long) {
            uri = Uri.parse("https://play.google.com/store/apps/dev?id=" + (arg as Any as Number).toLong())
        } else if (arg.contains('.')) {
            uri = MeasurementClient.storeUri(arg, "app", packageName)
        } else {
            // Example: an id of "studio" has no dot, so it becomes the developer page uri with
            // id=studio.
            uri = Uri.parse("https://play.google.com/store/apps/developer?id=$arg")
        }
        try {
            val intent = Intent("android.intent.action.VIEW", uri)
            // Limited to the store app. If it is missing, the same uri falls back to openLink,
            // which toasts when nothing handles it.
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            openLink(uri)
        }
    }
}
