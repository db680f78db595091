package connectivity

import core.ConnectivityReceiver

/**
 * Whether the device is online and on which kind of network. It starts online; the activity's
 * network callback (API 29 and up) or [receiver] (below) keep it up to date.
 */
class ConnectivityMonitor {
    var available = true
        private set
    var type = NetworkType.Unknown
        private set
    var networkCallback: Any? = null
    val receiver = ConnectivityReceiver(this)

    fun update(available: Boolean, type: NetworkType) {
        this.available = available
        this.type = type
    }
}
