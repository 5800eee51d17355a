/*
 * Refreshes the stop markers for a selected booking. It drops location markers for the booking's
 * origin and destination, adds the booking's own markers and stores the result as tspIds. Only the
 * first call while initialized is set computes bounds over all markers, and that call clears the
 * flag. Later calls restore selectedLocation and pass null bounds.
 */
package app.map5

import app.booking.ui.createBookingMarkers
import app.map.LocationMarker
import app.map.MapMarkerData
import app.model.SearchArea
import com.quavatra.biz.api.msc.model.BookingData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterStops(
    markers: Set<MapMarkerData>,
    selectedBooking: BookingData?,
    viewModel: MapViewModel,
    originalLocation: SearchArea
) {
    // Markers that are not LocationMarker are always kept.
    val filteredMarkers = markers.filter { marker ->
        val stopIds = listOf(
            selectedBooking?.booking?.priveRex?.origin?.identifier,
            selectedBooking?.booking?.priveRex?.destination?.identifier
        )
        marker.descriptor !is LocationMarker || marker.descriptor.locationId !in stopIds
    }
    // The booking's own markers take the place of the removed origin and destination stops.
    val newMarkers = filteredMarkers.toSet() + if (selectedBooking != null) createBookingMarkers(selectedBooking, viewModel.markerCreator, viewModel.bitmapProvider) else emptyList()
    // The previous tspIds are passed here, before the next line replaces them.
    val mapMarkerOperation = viewModel.splitTspIds(newMarkers, viewModel.tspIds)
    viewModel.tspIds = newMarkers
    val bounds = if (viewModel.initialized) {
        viewModel.initialized = false
        // bounds covering all markers
        val builder = LatLngBounds.Builder()
        newMarkers.forEach {
            builder.include(LatLng(it.coordinate.latitude, it.coordinate.longitude))
        }
        // LatLngBounds.Builder.build throws when no point was included, so an empty set yields
        // null.
        if (newMarkers.isEmpty()) null else builder.build()
    } else {
        viewModel.selectedLocation = originalLocation
        null
    }
    withContext(Dispatchers.Main) {
        showFilteredStops(viewModel, mapMarkerOperation, bounds)
    }
}
