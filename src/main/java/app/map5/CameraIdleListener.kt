/*
 * Turns map events into selection and search updates for a TripMapFragment. A marker click finds
 * the clicked marker's data in the fragment's marker cache and passes it to
 * AppUtils.handleMapEvent. When the camera stops, the visible region is reduced to four points,
 * clamped and built into a SearchArea. That area goes to the view model by one of three routes,
 * chosen by MapConfig flags. The listener keeps no state of its own and reads map, markerState,
 * config and view model from the fragment on each call.
 */
package app.map5

import app.compose.util.offsetHalfway
import app.compose.util.toGeoPoint
import app.map.MapMarkerData
import app.map.listeners.CameraIdleCallback
import app.map.listeners.CameraMoveStartedCallback
import app.map.listeners.MarkerClickListener
import app.model.SearchArea
import app.parcel.ClickEvent
import app.ui.support.ScreenHelpers
import androidx.lifecycle.viewModelScope
import com.google.firebase.components.AppUtils
import kotlinx.coroutines.launch

class CameraIdleListener(private val mapFragment: TripMapFragment) : MarkerClickListener,
    CameraIdleCallback,
    CameraMoveStartedCallback {

    /**
     * Clears the current selection before the lookup, so it is cleared even when no cached marker
     * matches. The match is the cache entry whose value has the clicked marker's id, and that
     * entry's key is passed on. The method returns false in every case.
     */
    override fun onMarkerClick(marker: ClickEvent): Boolean {
        val markerState = mapFragment.markerState
        markerState?.clearSelection()
        var foundMarker: MapMarkerData? = null
        if (markerState != null) {
            markerState.markerCache?.let { cache ->
                val filteredMarkers = cache
                    .filter { it.value.id() == marker.id() }
                foundMarker = filteredMarkers.keys.firstOrNull()
            }
        }
        foundMarker?.let {
            AppUtils.handleMapEvent(mapFragment, it)
        }
        return false
    }

    override fun onCameraMoveStarted(reason: Int) {
    }

    override fun onCameraIdle() {
        // While either the marker state or the map is still null, the idle event is dropped.
        mapFragment.markerState ?: return
        val gMap = mapFragment.map ?: return
        mapFragment.config?.apply {
            if (saveLastMapRectangleOnCameraMovement) {
                gMap.cameraPosition().target.toGeoPoint()
            }
        }
        val currentCameraPosition = gMap.cameraPosition()
        val visibleRegion = gMap.projection().visibleRegion()
        val latLngBounds = visibleRegion.latLngBounds

        // Extract the four corners of the visible region
        val farRight = visibleRegion.farRight
        val nearRight = visibleRegion.nearRight
        val farLeft = visibleRegion.farLeft
        val nearLeft = visibleRegion.nearLeft

        // Each corner is passed with the bounds' center to offsetHalfway, so the search area uses
        // these derived points rather than the raw corners.
        val latLngs = latLngBounds.center
        val farRightLatLng = offsetHalfway(latLngs, farRight)
        val nearRightLatLng = offsetHalfway(latLngs, nearRight)
        val farLeftLatLng = offsetHalfway(latLngs, farLeft)
        val nearLeftLatLng = offsetHalfway(latLngs, nearLeft)

        // Sort the corner points
        val sortedPointsByLng = listOf(
            farRightLatLng,
            nearRightLatLng,
            farLeftLatLng,
            nearLeftLatLng
        ).sortedWith { left, right -> compareValues(left.longitude, right.longitude) }

        val adjustedPoints = latLngBounds.let { bounds ->
            val middleLongitude = bounds.southwest.longitude
            // A northeast longitude below the southwest one means the bounds cross the 180°
            // meridian. Points at or east of southwest then go first: with southwest 170 and
            // points at -175 and 175, the sort gives -175, 175 and this yields 175, -175.
            if (bounds.northeast.longitude >= middleLongitude) {
                sortedPointsByLng
            } else {
                // Reorder the list manually
                val firstPart = sortedPointsByLng.filter { it.longitude >= middleLongitude }
                val secondPart = sortedPointsByLng.filter { it.longitude < middleLongitude }
                firstPart + secondPart
            }
        }


        // Clamp and transform points from list
        val clampedLatLngs = adjustedPoints.mapIndexed { index, latLng ->
            ScreenHelpers.clampCoordinates(latLng.toGeoPoint())
        }

        // Create the SearchArea
        val searchArea = SearchArea(
            topRight = clampedLatLngs[0],
            bottomRight = clampedLatLngs[1],
            topLeft = clampedLatLngs[2],
            bottomLeft = clampedLatLngs[3],
            zoom = currentCameraPosition.zoom.toInt()
        )

        // Only the first matching branch runs: the locations flag wins over the weather flag, and
        // bookingId is checked only when neither flag is set.
        if (mapFragment.config?.showLocationsAndSituationsOnCameraMovement == true) {
            // Set new search location in the viewmodel
            mapFragment.viewModel.setLocation(searchArea)
        } else if (mapFragment.config?.showWeatherSituationOnlyOnCameraMovement == true) {
            mapFragment.viewModel.apply {
                selectedLocation = searchArea
                locationLiveData.value = null
                viewModelScope.launch(
                    block = WeatherSituationPublisher(
                        this,
                        searchArea
                    )
                )
            }
        } else if (mapFragment.config?.bookingId != null) {
            val vm = mapFragment.viewModel
            vm.run {
                mapFragment.config?.bookingId?.let {
                    // On the first idle before the view model is initialized, selectedLocation is
                    // still null, so diff is false and the area is only recorded. After that, or
                    // once the area differs from the recorded one, situation ids are fetched for
                    // the booking.
                    val diff = selectedLocation != null && searchArea != selectedLocation
                    // Check if this is on view model init
                    if (!initialized && !diff) {
                        if (!initialized) selectedLocation = searchArea
                    } else {
                        // Cancel the previous job before starting a new one
                        operatingAreaJob?.cancel()
                        operatingAreaJob = viewModelScope.launch(
                            block = SituationIdsFetcher(
                                this,
                                searchArea,
                                it
                            )
                        )
                    }
                }
            }
        }
    }
}
