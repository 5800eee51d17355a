package app.map5

/**
 * The map fragment's configuration ("extra_config") for a screen kind (map.MapConfigs): the kind with the map's
 * defaults, and the map's compass and gestures on.
 */
fun mapConfigFor(screen: BaseParcelable): MapConfig = MapConfig(
    screen = screen,
    googleMapUiSettings = GoogleMapUiSettings(
        isCompassEnabled = true, isZoomGesturesEnabled = true, isZoomControlsEnabled = false, isTiltGesturesEnabled = true,
        isScrollGesturesEnabled = true, isMapToolbarEnabled = false, isMyLocationButtonEnabled = false, isRotateGesturesEnabled = true,
    ),
)
