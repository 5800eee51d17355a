package app.ui.support

import app.model.LatLng2

/**
 * Base of the map's marker icons (app.map: pin url, location group, static drawable, situation); the icon decides
 * which bitmap a marker gets. Also holds the map helpers that the marker code calls.
 */
abstract class ScreenHelpers {
    companion object {
        /** Keeps a point inside valid WGS84 ranges: latitude -90..90, longitude -180..180. */
        @JvmStatic
        fun clampCoordinates(point: LatLng2): LatLng2 =
            LatLng2(point.latitude.coerceIn(-90.0, 90.0), point.longitude.coerceIn(-180.0, 180.0))
    }
}
