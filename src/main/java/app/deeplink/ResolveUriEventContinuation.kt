package app.deeplink

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

/** Suspending block that registers [uri] together with [event] on the measurement client of [futures]. */
fun resolveUriEvent(futures: MeasurementFutures, uri: Uri, event: InputEvent): suspend CoroutineScope.() -> Unit = {
    futures.measurementManager.registerSourceEvent(uri, event)
}
