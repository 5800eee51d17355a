/*
 * Holds the map screen state while loading as a RouteUiState data class. Markers, nearby
 * locations, favorites and operating areas also go to the parent constructor. The toggle reducers
 * use copy to replace one flag at a time.
 */
package app.favorites.map

import app.journey.JourneyRequest
import app.map.camera.CameraUpdate
import app.model.LatLng2

data class Loading(
    override val markers: List<Any>,
    override val selectedMarker: JourneyRequest?,
    override val nearbyLocations: List<Any>,
    override val favorites: List<Any>,
    override val defaultMapPosition: LatLng2,
    override val cameraUpdate: CameraUpdate?,
    override val isMyLocationEnabled: Boolean,
    override val showAllFavoritesButton: Boolean,
    override val tspOperatingAreas: List<Any>,
    override val isTrafficEnabled: Boolean
) : RouteUiState(markers, nearbyLocations, favorites, tspOperatingAreas)
