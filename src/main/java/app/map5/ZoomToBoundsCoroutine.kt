package app.map5

import com.google.android.gms.maps.model.LatLngBounds

suspend fun zoomToBounds(viewModel: MapViewModel, mapMarkerOperation: MapMarkerOperations, bounds: LatLngBounds?) {
    viewModel.operatingAreaLiveData.j(mapMarkerOperation)
    if (bounds != null) {
        // Equal corners describe a single point with no area to fit, so the point itself is posted
        // instead.
        if (bounds.northeast == bounds.southwest) {
            val latLng = bounds.northeast
            viewModel.stopMarkersLiveData.j(Pair(latLng, 16))
        } else {
            viewModel.routeLiveData.j(Pair(bounds, 60))
        }
    }
}
