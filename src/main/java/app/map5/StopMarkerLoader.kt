/*
 * Turns a list of journey points into centered, non-interactive stop icon markers, one per point
 * that has a coordinate. The loaded markers are then handed to
 * `com.google.firebase.components.i.l` with the fragment.
 */
package app.map5
import com.quavatra.android.fluidhub.R

import app.cache.IconCache
import app.map.AnchorPosition
import app.map.MapMarker
import app.map.MapMarkerData
import app.map.MarkerType
import app.map.StaticMarkerIcon
import com.quavatra.biz.api.msc.model.JourneyPoint

suspend fun loadStopMarkers(stops: List<JourneyPoint>?, fragment: TripMapFragment, iconCache: IconCache) {
    // A null list returns without calling anything. An empty list still makes the final call, with
    // no markers.
    val list = stops ?: return
    val result = list.mapNotNull {
        // Points without a coordinate are skipped, so the result can be shorter than the input.
        val coordinate = it.coordinate ?: return@mapNotNull null
        MapMarker.loadIcon(
                MapMarkerData(
                        StaticMarkerIcon(R.drawable.ic_stop_marker),
                        false,
                        type = MarkerType.ICON,
                        coordinate = coordinate,
                        isInteractable = false,
                        customAnchorPosition = AnchorPosition.CENTER,
                        mapMarkerCreator = fragment.mapViewModel().markerCreator,
                        bitmaps = iconCache
                )
        )
    }
    com.google.firebase.components.i.l(fragment, result)
}
