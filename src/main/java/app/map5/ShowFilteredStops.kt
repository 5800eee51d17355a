package app.map5

import com.google.android.gms.maps.model.LatLngBounds

/**
 * The main-thread step of filterStops (its compiled form is MapBoundsCoroutine): publishes the
 * marker changes, then, when bounds were computed, the camera bounds with no padding.
 */
fun showFilteredStops(viewModel: MapViewModel, operations: MapMarkerOperations, bounds: LatLngBounds?) {
    viewModel.operatingAreaLiveData.value = operations
    if (bounds != null) {
        viewModel.routeLiveData.value = Pair(bounds, null)
    }
}
