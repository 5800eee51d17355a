/*
 * Posts the marker operation and, when bounds exist, either a single point or the whole bounds for
 * the camera.
 */
package app.map5

import com.google.android.gms.maps.model.LatLngBounds

suspend fun zoomToBounds(viewModel: MapViewModel, mapMarkerOperation: MapMarkerOperations, bounds: LatLngBounds?) {
    viewModel.operatingAreaLiveData.postValue(mapMarkerOperation)
    if (bounds != null) {
        // Equal corners mean one point, so the point goes out with 16 instead of the bounds with
        // 60.
        if (bounds.northeast == bounds.southwest) {
            val latLng = bounds.northeast
            viewModel.stopMarkersLiveData.postValue(Pair(latLng, 16))
        } else {
            viewModel.routeLiveData.postValue(Pair(bounds, 60))
        }
    }
}
