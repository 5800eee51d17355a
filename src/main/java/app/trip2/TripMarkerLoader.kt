/*
 * Builds the map markers for a trip: the origin, the destination, one marker per waypoint and one
 * per stop on the waypoint legs. Each marker is unselected, rendered as an icon and shares the
 * controller's bitmapProvider. Each one gets its bitmap through JourneyRequest.defaults, and the
 * finished list is published to controller.componentsState in the order endpoints, waypoints,
 * stops.
 */
package app.trip2

import app.R
import androidx.compose.ui.geometry.Offset as packFloats
import app.journey.JourneyRequest
import app.journey.LocationGroupMarkerIcon
import app.journey.MapMarkerData
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import app.trips.TripLegs as AppHelpers
import com.quavatra.biz.api.msc.model.Trip

class TripMarkerLoader(
    private val controller: TripDetailsViewModel,
    private val trip: Trip,
) {

    suspend fun load() {
        val markerLoader = JourneyRequest.defaults

        // Despite its name, center is the origin marker, anchored at (0.5, 0.5) on trip.origin,
        // whereas the destination uses (0.5, 1.0).
        val center = MapMarkerData(
            icon = StaticMarkerIcon(R.drawable.marker_origin),
            isSelected = false,
            renderMode = RenderMode.ICON,
            position = trip.origin.coordinate,
            bitmapProvider = controller.bitmapProvider,
            anchor = packFloats(0.5f, 0.5f),
        )
        val end = MapMarkerData(
            icon = StaticMarkerIcon(R.drawable.marker_destination_location),
            isSelected = false,
            renderMode = RenderMode.ICON,
            position = trip.destination.coordinate,
            bitmapProvider = controller.bitmapProvider,
            anchor = packFloats(0.5f, 1.0f),
        )

        val waypointMarkers = trip.waypoints.map { waypoint ->
            val groupId = waypoint.locationGroupId
            // A waypoint without a location group gets the plain location icon at anchor (0.5,
            // 0.5). One with a group gets a group icon keyed by its leg's tspId and the group id,
            // at anchor (0.5, 1.0).
            val (icon, anchor) = if (groupId == null) {
                StaticMarkerIcon(R.drawable.marker_location) to packFloats(0.5f, 0.5f)
            } else {
                LocationGroupMarkerIcon(waypoint.leg.tspId, waypoint.locationGroupId!!) to packFloats(0.5f, 1.0f)
            }
            MapMarkerData(
                icon = icon,
                isSelected = false,
                renderMode = RenderMode.ICON,
                position = waypoint.coordinate,
                bitmapProvider = controller.bitmapProvider,
                anchor = anchor,
            )
        }.map { data -> markerLoader.loadBitmap(data) }

        // Legs with a null stopSequence are skipped, and the remaining sequences are flattened.
        // Stops without a coordinate are then dropped. For example, legs with 3 and 2 stops, one
        // of which lacks a coordinate, give 4 stop markers.
        val stopMarkers = AppHelpers.getWaypointLegs(trip)
            .mapNotNull { leg -> leg.stopSequence }
            .flatten()
            .mapNotNull { point -> point.coordinate }
            .map { coordinate ->
                val icon = StaticMarkerIcon(R.drawable.marker_stop)
                MapMarkerData(
                    icon = icon,
                    isSelected = false,
                    renderMode = RenderMode.ICON,
                    position = coordinate,
                    bitmapProvider = controller.bitmapProvider,
                    anchor = packFloats(0.5f, 0.5f),
                )
            }
            .map { data -> markerLoader.loadBitmap(data) }

        // Origin and destination are loaded last but come first in the published list.
        val endpointMarkers = listOf(center, end).map { data -> markerLoader.loadBitmap(data) }

        // A single assignment replaces the state value, so observers get the complete list at
        // once.
        controller.componentsState.value = endpointMarkers + waypointMarkers + stopMarkers
    }
}
