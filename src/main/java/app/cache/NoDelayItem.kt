package app.cache

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/**
 * IconCache's in-memory store of decoded TSP icons, by TSP id. TspIconLoader fills it off the main thread while screens
 * read it, so it is safe for concurrent use.
 */
class NoDelayItem {
    private val bitmaps = ConcurrentHashMap<String, Bitmap>()

    /** The icon stored for [id], null when none is. */
    operator fun get(id: String): Bitmap? = bitmaps[id]

    /** Stores [bitmap] as the icon of [id], replacing an earlier one. */
    operator fun set(id: String, bitmap: Bitmap) {
        bitmaps[id] = bitmap
    }
}
