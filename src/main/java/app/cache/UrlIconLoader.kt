/*
 * Downloads the image at a URL through Picasso, stores it in urlCache in three sizes keyed by the
 * URL, and returns the size requested.
 */
package app.cache

import android.graphics.Bitmap
import android.net.Uri
import app.billing.result.MarkerSizeMode
import com.squareup.picasso.Picasso

class UrlIconLoader(private val url: String, private val iconCache: IconCache, private val variant: MarkerSizeMode) {
    fun load(): Bitmap? {
        val bitmap = try {
            // Picasso's get() blocks the calling thread until the image arrives.
            Picasso.get().load(Uri.parse(url)).get()
        } catch (e: Exception) {
            return null
        }

        try {
            val cache = iconCache.urlCache
            cache.putBitmap(url, MarkerSizeMode.MAP_DEFAULT, IconCache.scaleBitmap(bitmap, MarkerSizeMode.MAP_DEFAULT))
            cache.putBitmap(url, MarkerSizeMode.MAP_SELECTED, IconCache.scaleBitmap(bitmap, MarkerSizeMode.MAP_SELECTED))
            cache.putBitmap(url, MarkerSizeMode.ORIGINAL, bitmap)
            return cache.getBitmap(url, variant)
        } catch (e: Exception) {
            return null
        }
    }
}
