/*
 * Turns a marker into a JourneyRequest. It reuses the cached bitmap for the marker's icon, color,
 * render mode and selection, or else renders one via getBitmap2, which also caches it.
 */
package app.journey

import com.google.android.gms.maps.model.BitmapDescriptorFactory

class MarkerBitmapLoader {
    suspend fun loadBitmap(marker: MapMarkerData): JourneyRequest {
        val bitmap = RouteCache.shared.value.cache[
            MarkerCacheKey(
                icon = marker.icon,
                color = marker.color,
                type = marker.type,
                selected = marker.selected
            )
        ]
            ?: marker.getBitmap2()

        return JourneyRequest(
            BitmapDescriptorFactory.fromBitmap(bitmap),
            marker
        )
    }

}
