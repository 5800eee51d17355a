package app.map.marker

import android.graphics.Bitmap
import app.map.MapMarkerData

/**
 * The bitmaps drawn for map markers, keyed by what decides the drawing (icon, color, type, selection). One shared
 * instance, created on first use by [CacheEntryFactory].
 */
class MarkerBitmapCache {
    private val bitmaps = HashMap<MarkerCacheKey, Bitmap>()

    /** Stores the bitmap drawn for a marker; a later bitmap for the same key replaces it. */
    fun add(bitmap: Bitmap, mapMarkerData: MapMarkerData) {
        bitmaps[MarkerCacheKey(mapMarkerData.icon, mapMarkerData.color, mapMarkerData.type, mapMarkerData.selected)] = bitmap
    }

    companion object {
        private val shared: MarkerBitmapCache by lazy(CacheEntryFactory.instance)

        @JvmStatic
        fun getInstance(): MarkerBitmapCache = shared
    }
}

typealias Presenter = MarkerBitmapCache
