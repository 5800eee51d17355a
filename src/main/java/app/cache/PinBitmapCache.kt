package app.cache

import android.graphics.Bitmap
import app.billing.result.MarkerSizeMode
import java.util.concurrent.ConcurrentHashMap

/**
 * IconCache's pin and URL-icon caches: one bucket of bitmaps per [MarkerSizeMode], keyed by identifier (a location
 * group id or an icon URL). TspIconLoader and UrlIconLoader fill the buckets off the main thread while map screens
 * read them.
 */
class PinBitmapCache {
    private val buckets: Map<MarkerSizeMode, MutableMap<String, Bitmap>> = mapOf(
        MarkerSizeMode.ORIGINAL to ConcurrentHashMap(),
        MarkerSizeMode.MAP_DEFAULT to ConcurrentHashMap(),
        MarkerSizeMode.MAP_SELECTED to ConcurrentHashMap(),
    )

    /** The bitmap stored for [identifier] in the bucket of [size], null when none is. */
    fun getBitmap(identifier: String, size: MarkerSizeMode): Bitmap? = buckets[size]?.get(identifier)

    /** Stores [bitmap] for [identifier] in the bucket of [size], replacing an earlier one. */
    fun putBitmap(identifier: String, size: MarkerSizeMode, bitmap: Bitmap) {
        buckets[size]?.put(identifier, bitmap)
    }
}
