/*
 * Serves bitmaps from memory and fills the caches on a miss. loadPin and loadIcon check pinCache
 * or memoryCache first. On a miss they fetch the Tsp and run TspIconLoader on the Default
 * dispatcher, which writes into these same fields, and then repeat the lookup.
 */
package app.cache

import android.content.res.Resources
import android.graphics.Bitmap
import app.billing.result.MarkerSizeMode
import app.favorites.TspRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconCache(private val tspProvider: TspRepository) {
    val memoryCache = NoDelayItem()

    val pinCache = PinBitmapCache()
    val urlCache = PinBitmapCache()

    suspend fun loadPin(tspId: String, groupId: String?, size: MarkerSizeMode): Bitmap? {
        if (groupId == null) return null
        val cached = pinCache.getBitmap(groupId, size)
        if (cached != null) return cached

        // The Tsp is fetched by tspId but read back by groupId, so null still returns when no
        // group of that Tsp has this id or its pin fails to decode.
        val tsp = tspProvider.loadFromCache(tspId) ?: return null
        withContext(Dispatchers.Default) { 
            TspIconLoader(tsp, this@IconCache).load() 
        }
        return pinCache.getBitmap(groupId, size)
    }

    suspend fun loadIcon(id: String?): Bitmap? {
        if (id == null) return null
        val cached = memoryCache[id]
        if (cached != null) return cached

        val tsp = tspProvider.loadFromCache(id) ?: return null
        withContext(Dispatchers.Default) { 
            TspIconLoader(tsp, this@IconCache).load() 
        }
        return memoryCache[id]
    }

    companion object {
        fun scaleBitmap(bitmap: Bitmap, size: MarkerSizeMode): Bitmap {
            // Dimensions are scaled by screen density: width 24 at density 2.0 gives 48 pixels. A
            // non-positive width or height returns the bitmap unscaled.
            if (size.width > 0 && size.height > 0) {
                val density = Resources.getSystem().displayMetrics.density
                return Bitmap.createScaledBitmap(bitmap, (size.width * density).toInt(), (size.height * density).toInt(), false)
            }
            return bitmap
        }
    }
}
