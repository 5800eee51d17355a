/*
 * Adds a selected copy of a marker to the fragment's map and records it as markerState's selected
 * pair.
 */
package app.map5

import app.map.MapMarkerData
import app.map.MapMarker
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend (CoroutineScope) -> Unit type, so an instance can be passed directly as
 * the block of launch.
 */
class MapMarkerLoader(
    private val sourceMarker: MapMarkerData,
    private val mapFragment: TripMapFragment
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // This builds a copy instead of mutating sourceMarker, so the caller's data keeps its own
        // selected value. Every other field is carried over unchanged.
        val marker = with(sourceMarker) {
            MapMarkerData(
                icon = icon,
                selected = true,
                color = color,
                type = type,
                coordinate = coordinate,
                descriptor = descriptor,
                isInteractable = isInteractable,
                customAnchorPosition = customAnchorPosition,
                customZIndex = customZIndex,
                mapMarkerCreator = mapMarkerCreator,
                bitmaps = bitmaps
            )
        }

        val options = MapMarker.loadIcon(marker)
        // The icon is loaded before the map is checked, and a null map ends the call with nothing
        // stored.
        val map = mapFragment.map ?: return
        val clusterMarker = map.addMarker(options.toMarkerOptions())
        if (clusterMarker != null) {
            // If addMarker returns null, selectedPair keeps its previous value.
            clusterMarker.tag = options.spec.cacheKey()
            mapFragment.markerState?.selectedPair = marker to clusterMarker
        }
    }
}
