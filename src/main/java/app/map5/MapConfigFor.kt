package app.map5

import app.repository.ViewHelpers

/**
 * The map fragment's configuration for a screen kind (TripMapFragment's "extra_config"; the source form of the
 * first commit's com.google.firebase.messaging.e_2.A for its two fixed kinds). The trip map (TripMapConfig) sits 24 dp
 * below the top, takes no clicks and draws the walking paths; the journey and default maps (JourneyMapConfig,
 * DefaultMapConfig) keep 20 dp around their content, take clicks and load locations and situations as the map moves.
 */
fun mapConfigFor(screen: BaseParcelable): MapConfig =
    if (screen == EmptyParcelable) MapConfig(
        screen = screen,
        mapTopPadding = ViewHelpers.dpToPixels(24),
        googleMapUiSettings = GoogleMapUiSettings(false, true, false, false, true, false, false, true),
        isFootpathEnabled = true,
    ) else MapConfig(
        screen = screen,
        mapBottomPaddingPx = ViewHelpers.dpToPixels(20),
        isLongClickAllowed = true,
        centerMapOffsetPx = ViewHelpers.dpToPixels(20),
        isMapClickAllowed = true,
        handleMapMovements = true,
        showLocationsAndSituationsOnCameraMovement = true,
        weatherCardMarginTop = ViewHelpers.dpToPixels(4),
        googleMapUiSettings = GoogleMapUiSettings(true, true, false, false, true, false, false, false),
    )
