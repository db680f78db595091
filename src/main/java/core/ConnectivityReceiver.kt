/*
 * Reads the active network on each connectivity broadcast and passes its state to the monitor.
 */
package core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import connectivity.ConnectivityMonitor
import connectivity.NetworkType

/** Reports connectivity broadcasts to [monitor] below API 29. */
class ConnectivityReceiver(private val monitor: ConnectivityMonitor) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // Any other network type, such as Ethernet, is reported as Unknown.
        val type = when (info?.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.Wifi
            ConnectivityManager.TYPE_MOBILE -> NetworkType.Cellular
            else -> NetworkType.Unknown
        }
        // If there is no active network, info is null, so the monitor gets offline with Unknown.
        monitor.update(info?.isConnected == true, type)
    }
}
