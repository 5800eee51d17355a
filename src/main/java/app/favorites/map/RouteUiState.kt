package app.favorites.map

import app.journey.JourneyRequest
import app.map.camera.CameraUpdate
import app.model.LatLng2

/**
 * The nearby map's UI state (MapViewModel.uiStateFlow, drawn by MapContent): [Loading] until the locations are in,
 * then [Loaded]. Both carry the whole map: markers, the selected marker, nearby locations, favourites, the operating
 * areas of the TSPs, the camera and the map's switches.
 */
sealed class RouteUiState(
    open val markers: List<Any>,
    open val nearbyLocations: List<Any>,
    open val favorites: List<Any>,
    open val tspOperatingAreas: List<Any>,
) {
    abstract val selectedMarker: JourneyRequest?
    abstract val defaultMapPosition: LatLng2
    abstract val cameraUpdate: CameraUpdate?
    abstract val isMyLocationEnabled: Boolean
    abstract val showAllFavoritesButton: Boolean
    abstract val isTrafficEnabled: Boolean
}
