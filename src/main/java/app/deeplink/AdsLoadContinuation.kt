package app.deeplink

import kotlinx.coroutines.CoroutineScope

/** Suspending block that reads the API status from the measurement client of [futures]. */
fun loadAds(futures: MeasurementFutures): suspend CoroutineScope.() -> Any? = {
    futures.measurementManager.apiStatus()
}
