package ange.apps.tutorials.origy

import android.app.Application
import ads.AdsController
import app.archive.DataUpdater
import com.github.terrakok.cicerone.Cicerone
import connectivity.ConnectivityMonitor
import core.AppPreferences
import java.io.File

/**
 * Creates the parts the screens share: preferences, the content updater, the ads manager, the
 * connectivity monitor and the navigation.
 */
class App : Application() {
    lateinit var prefs: AppPreferences
    lateinit var content: DataUpdater
    lateinit var ads: AdsController
    val navigation = Cicerone.create()
    private val monitor = ConnectivityMonitor()

    fun connectivity(): ConnectivityMonitor = monitor

    override fun onCreate() {
        super.onCreate()
        com.bumptech.glide.AppGlobals.dataPath = File(filesDir, "data").path
        prefs = AppPreferences(getSharedPreferences("origy", MODE_PRIVATE))
        content = DataUpdater(this)
        ads = AdsController()
    }
}
