// Stand-in for the ad-services measurement manager (attribution reporting: API status, trigger and
// source registration), not available here. Reports the status it was created with and keeps the
// registrations it is given, in order, instead of sending them to the platform.
package measurement

import android.net.Uri
import android.view.InputEvent

open class MeasurementManager(val status: Int) {
    val triggers: MutableList<Uri> = mutableListOf()
    val sources: MutableList<Pair<Uri, InputEvent>> = mutableListOf()

    /** 1 when measurement is enabled, 0 when it is not. */
    open suspend fun apiStatus(): Int = status

    open suspend fun registerTriggerUri(uri: Uri) {
        triggers.add(uri)
    }

    open suspend fun registerSourceEvent(uri: Uri, event: InputEvent) {
        sources.add(uri to event)
    }
}
