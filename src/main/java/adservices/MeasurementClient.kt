package adservices

import android.net.Uri

object MeasurementClient {
    /** The store page of [target], with a referrer naming the [source] app and the [campaign]. */
    @JvmStatic
    fun storeUri(target: String, campaign: String, source: String): Uri =
        Uri.parse("https://play.google.com/store/apps/details").buildUpon()
            .appendQueryParameter("id", target)
            .appendQueryParameter("referrer", "utm_source=$source&utm_campaign=$campaign")
            .build()
}
