/*
 * Builds up to two map markers at one leg's coordinate and hands the non-null ones to
 * `com.google.firebase.components.i.l` together with the fragment. The first is a centered,
 * non-interactive icon whose drawable depends on the leg's runtime type. The second is a
 * bottom-anchored name label. Both are loaded through `MapMarker.loadIcon` with the view model's
 * marker creator and the shared icon cache.
 */
package app.map5
import com.quavatra.android.fluidhub.R

import app.cache.IconCache
import app.map.AnchorPosition
import app.map.LocationGroupMarkerIcon
import app.map.MapMarker
import app.map.MapMarkerData
import app.map.MarkerOptionsFactory
import app.map.MarkerType
import app.map.StaticMarkerIcon
import transport.trip.LegItemSource
import transport.trip.TripLeg
import transport.trip.TripLegAlt
import transport.trip.TripLegVariant

suspend fun loadEndpointMarkers(fragment: TripMapFragment, leg: LegItemSource, iconCache: IconCache) {
    val array = arrayOfNulls<MarkerOptionsFactory>(2)
    // The branches are tried in order, so a value matching more than one type gets the first
    // match. Any other `LegItemSource` throws `NoWhenBranchMatchedException` before any marker is
    // built.
    val flags = when(leg) {
        is TripLegAlt -> R.drawable.ic_station_marker
        is TripLegVariant -> R.drawable.ic_sign
        is TripLeg -> R.drawable.ic_start_marker
        else -> throw NoWhenBranchMatchedException()
    }
    val icon = StaticMarkerIcon(flags)

    // Slot 0 is always filled. `leg.coordinate` must be non-null here, or `!!` throws and no
    // markers are handed on.
    array[0] = MapMarker.loadIcon(
            MapMarkerData(
                    icon,
                    false,
                    type = MarkerType.ICON,
                    coordinate = leg.coordinate!!,
                    isInteractable = false,
                    customAnchorPosition = AnchorPosition.CENTER,
                    mapMarkerCreator = fragment.mapViewModel().markerCreator,
                    bitmaps = iconCache
            )
    )
    val name = leg.name
    if (name != null) {
        // The label is anchored at `BOTTOM`, so it sits above the point rather than over the
        // centered icon. It also sets `customZIndex` 0.2f, which the icon does not.
        array[1] = MapMarker.loadIcon(
                MapMarkerData(
                        LocationGroupMarkerIcon(leg.tspId, name, null),
                        false,
                        type = MarkerType.ICON,
                        coordinate = leg.coordinate!!,
                        isInteractable = false,
                        customAnchorPosition = AnchorPosition.BOTTOM,
                        customZIndex = 0.2f,
                        mapMarkerCreator = fragment.mapViewModel().markerCreator,
                        bitmaps = iconCache
                )
        )
    }

    // The name label is left out when the leg has no name.
    com.google.firebase.components.i.l(fragment, listOfNotNull(*array))
}
