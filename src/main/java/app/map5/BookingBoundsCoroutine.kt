/*
 * Builds the map markers for one booking, records them as the view model's current marker set and
 * computes camera bounds from the booking's origin and destination coordinates, falling back to
 * the markers' coordinates when neither exists. The marker operation and the bounds are then
 * handed to zoomToBounds on the Main dispatcher.
 */
package app.map5

import app.booking.ui.createBookingMarkers
import app.map.MapMarkerData
import app.startup.ScreenComposables
import com.quavatra.biz.api.msc.model.BookingData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bookingBounds(bookingData: BookingData, viewModel: MapViewModel) {
    val markers: Set<MapMarkerData> = createBookingMarkers(bookingData, viewModel.markerCreator, viewModel.bitmapProvider).toSet()
    // splitTspIds receives the previous tspIds because the field is overwritten only on the next
    // line.
    val markerOperation: MapMarkerOperations = viewModel.splitTspIds(markers, viewModel.tspIds)
    viewModel.tspIds = markers
    val latLngList = ArrayList<LatLng>()
    val originCoordinate = bookingData.booking.priveRex.origin?.coordinate
    if (originCoordinate != null) {
        latLngList.add(ScreenComposables.coordinateToLatLng(originCoordinate))
    }
    val destinationCoordinate = bookingData.booking.priveRex.destination?.coordinate
    if (destinationCoordinate != null) {
        latLngList.add(ScreenComposables.coordinateToLatLng(destinationCoordinate))
    }
    // Marker coordinates are used only when the booking has no origin and no destination
    // coordinate.
    if (latLngList.isEmpty()) {
        for (marker in markers) {
            latLngList.add(ScreenComposables.coordinateToLatLng(marker.coordinate))
        }
    }
    // With one point, for example an origin only, the built bounds have equal corners, which
    // zoomToBounds treats as a single-point zoom.
    val bounds: LatLngBounds? = if (latLngList.isNotEmpty()) {
        val builder = LatLngBounds.Builder()
        for (latLng in latLngList) {
            builder.include(latLng)
        }
        builder.build()
    } else {
        null
    }
    withContext(Dispatchers.Main) {
        zoomToBounds(viewModel, markerOperation, bounds)
    }
}
