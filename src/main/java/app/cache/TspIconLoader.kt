/*
 * Decodes a Tsp's icon and each location group's pin into the given IconCache. The icon is stored
 * under the Tsp id, and each pin is stored under its group id in three sizes.
 */
package app.cache

import app.billing.result.MarkerSizeMode
import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.Tsp

class TspIconLoader(private val tsp: Tsp, private val iconCache: IconCache) {
    fun load() {
        // Images that fail to decode are skipped and leave the caches as they were.
        BindingAdapters.decodeBitmap(tsp.icon)?.let { bitmap ->
            iconCache.memoryCache[tsp.id] = bitmap
        }
        for (group in tsp.locationGroups) {
            BindingAdapters.decodeBitmap(group.pin)?.let { bitmap ->
                // Store the original, MAP_DEFAULT and MAP_SELECTED variants
                iconCache.pinCache.putBitmap(group.id, MarkerSizeMode.ORIGINAL, bitmap)
                iconCache.pinCache.putBitmap(group.id, MarkerSizeMode.MAP_DEFAULT, IconCache.scaleBitmap(bitmap, MarkerSizeMode.MAP_DEFAULT))
                iconCache.pinCache.putBitmap(group.id, MarkerSizeMode.MAP_SELECTED, IconCache.scaleBitmap(bitmap, MarkerSizeMode.MAP_SELECTED))
            }
        }
    }
}
