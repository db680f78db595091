package app.deeplink

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Suspending block that registers [uri] on the measurement client of [futures]. */
fun resolveUri(futures: MeasurementFutures, uri: Uri): suspend CoroutineScope.() -> Unit = {
    futures.measurementManager.registerTriggerUri(uri)
}
