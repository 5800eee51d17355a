package app.ui.common

import app.cache.IconCache
import app.favorites.TspRepository
import app.geo.LocationDetailRequest
import app.journey.EmptyLoader
import app.journey.LocationGroupMarkerIcon
import app.journey.LocationMarker
import app.journey.MapMarkerData
import app.journey.PinUrlMarkerIcon
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

// The nearby map's marker builders, the project functions of the R8 bag app/ui/common/UiHelpersKt.kt, written here on
// their own so that their users compile without the bag: app/favorites/map/LoadLocationsContinuation
// (loadLocationMarker) and the stop-location continuations of app/favorites/map (buildMarker). The bag passes the
// marker's values under other names; they go to MapMarkerData's parameters in the same order (icon, selected,
// color, type, coordinate, descriptor, isInteractable, bitmaps).

/** The selected marker of a stop location; null when its metadata has no coordinate. */
internal fun buildMarker(
    request: LocationDetailRequest,
    iconCache: IconCache
): MapMarkerData? {
    val metadata = request.metadata
    // Without both coordinates no marker can be placed, so callers must handle null.
    if (metadata.latitude == null || metadata.longitude == null) return null

    val coordinate = NormalizedWgs84Coordinate(
        latitude = metadata.latitude,
        longitude = metadata.longitude
    )
    val name = metadata.name
    val locationGroupId = metadata.locationGroupId

    // The icon source is chosen in this order: pinUrl, then location group, then the static pin.
    val icon = when {
        metadata.pinUrl != null -> PinUrlMarkerIcon(metadata.pinUrl)
        locationGroupId != null -> LocationGroupMarkerIcon(
            metadata.tspId,
            locationGroupId
        )
        else -> StaticMarkerIcon(asset = R.drawable.pin)
    }

    return MapMarkerData(
        icon = icon,
        selected = true,
        color = null,
        type = RenderMode.ICON,
        coordinate = coordinate,
        descriptor = LocationMarker(
            locationId = request.locationId,
            name = name,
            locationGroupId = locationGroupId,
            tspId = metadata.tspId
        ),
        isInteractable = true,
        bitmaps = iconCache
    )
}

/**
 * The map marker of a location: a circle in the provider's colour while the map is zoomed out to the location
 * group's indication level or further, else its icon.
 */
internal suspend fun loadLocationMarker(
    iconCache: IconCache,
    tspRepository: TspRepository,
    markerData: LocationBase,
    zoomLevel: Int?
): MapMarkerData {

    val locationGroup = with(markerData) {
        tspRepository.getLocationGroup(
            locationGroupId = locationGroupId,
            tspId = tspId
        )
    }

    // Group rendering needs a known zoom, a resolved group, and a zoom no deeper than the group's
    // limit. Example: with maxIndicationZoomLevel 12, zoom 10 draws a circle and zoom 13 draws an
    // icon. A null zoom always gives an icon.
    val isInMapGroup = zoomLevel != null && locationGroup != null && zoomLevel <= locationGroup.maxIndicationZoomLevel

    return MapMarkerData(
        icon = when {
            markerData.pinUrl != null -> PinUrlMarkerIcon(markerData.pinUrl!!)
            markerData.locationGroupId != null -> LocationGroupMarkerIcon(
                markerData.tspId,
                markerData.locationGroupId!!,
            )
            else -> StaticMarkerIcon(R.drawable.pin)
        },
        selected = false,
        type = if (isInMapGroup) RenderMode.CIRCLE else RenderMode.ICON,
        coordinate = markerData.coordinate,
        descriptor = markerData.identifier?.let { id ->
            LocationMarker(
                locationId = id,
                name = markerData.name,
                locationGroupId = markerData.locationGroupId,
                tspId = markerData.tspId
            )
        } ?: EmptyLoader.instance,
        bitmaps = iconCache,
        isInteractable = locationGroup?.interactable ?: true,
        color = if (isInMapGroup) {
            // The TSP color is only looked up for circle rendering; icon markers keep a null
            // background.
            tspRepository.loadFromCache(markerData.tspId)?.color
        } else {
            null
        }
    )
}
