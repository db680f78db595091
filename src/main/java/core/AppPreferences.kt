package core

import android.content.SharedPreferences

/**
 * The app's stored settings and counters. Every setter writes through to [prefs], so a value read
 * back from [prefs] right after it was set is the new one.
 */
class AppPreferences(@JvmField val prefs: SharedPreferences) {

    /** Tutorial openings, stored as "content_opening_count". */
    var count: Int
        get() = prefs.getInt("content_opening_count", 0)
        set(value) = prefs.edit().putInt("content_opening_count", value).apply()

    var interstitialCount: Int
        get() = prefs.getInt("interstitial_count", 0)
        set(value) = prefs.edit().putInt("interstitial_count", value).apply()

    /** Favourite tutorials as (topic id, item id) pairs, stored as "1:2,1:5". */
    var favorites: List<Pair<Int, Int>>
        get() {
            val items = ArrayList<Pair<Int, Int>>()
            for (entry in prefs.getString("favorites", "")!!.split(',')) {
                val parts = entry.split(':')
                if (parts.size == 2) items.add(Pair(parts[0].toInt(), parts[1].toInt()))
            }
            return items
        }
        set(value) = prefs.edit().putString("favorites", value.joinToString(",") { "${it.first}:${it.second}" }).apply()
}
