package app.startup

import com.google.android.gms.maps.model.LatLng
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Parking

/**
 * Base of the map's marker descriptors (app.map: location, situation): what a marker stands for, handed back on a
 * click. Also holds the coordinate conversion the marker code calls, and the parking availability dot of the waypoint item.
 */
abstract class ScreenComposables {
    companion object {
        /** The API's coordinate as a Maps LatLng. */
        @JvmStatic
        fun coordinateToLatLng(coordinate: NormalizedWgs84Coordinate): LatLng = LatLng(coordinate.latitude, coordinate.longitude)

        /**
         * The parking's availability indicator (ParkingIndicatorImageView, the waypoint item's binding): a solid dot in
         * the colour the location's top bar gives each availability probability, or none without one.
         */
        @JvmStatic
        fun availabilityIconRes(parking: Parking?): Int? = when (parking?.availabilityProbability) {
            AvailabilityProbability.LOW -> R.color.negative
            AvailabilityProbability.MEDIUM -> R.color.status_warning
            AvailabilityProbability.HIGH -> R.color.availability_high
            null -> null
        }
    }
}
