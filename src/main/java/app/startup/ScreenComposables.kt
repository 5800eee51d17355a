package app.startup

import com.google.android.gms.maps.model.LatLng
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

/**
 * Base of the map's marker descriptors (app.map: location, situation): what a marker stands for, handed back on a
 * click. Also holds the coordinate conversion the marker code calls.
 */
abstract class ScreenComposables {
    companion object {
        /** The API's coordinate as a Maps LatLng. */
        @JvmStatic
        fun coordinateToLatLng(coordinate: NormalizedWgs84Coordinate): LatLng = LatLng(coordinate.latitude, coordinate.longitude)
    }
}
