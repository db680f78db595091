/*
 * Turns the system's default-network callbacks into updates of the online flag and network kind
 * held by the monitor.
 */
package callbacks

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import connectivity.ConnectivityMonitor
import connectivity.NetworkType

/** Reports the default network's changes to [monitor]. */
class MonitorNetworkCallback(
    private val kind: Int,
    private val monitor: ConnectivityMonitor,
) : ConnectivityManager.NetworkCallback() {
    /**
     * The transport is not known yet, so the previous network type is kept until capabilities
     * arrive.
     */
    override fun onAvailable(network: Network) {
        monitor.update(true, monitor.type)
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        // Wi-Fi is checked first, so a network that reports both transports counts as Wifi.
        val type = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.Cellular
            else -> NetworkType.Unknown
        }
        monitor.update(true, type)
    }

    override fun onLost(network: Network) {
        monitor.update(false, NetworkType.Unknown)
    }
}
