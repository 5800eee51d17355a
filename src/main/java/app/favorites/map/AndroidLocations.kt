package app.favorites.map

import android.location.Location
import app.model.DeviceLocation
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

// The nearby map measures distances (Location.distanceTo) between the device and the locations it lists: both points
// as android.location.Location. Users: ComputeDistancesContinuation, LocationFetchContinuation.

/** The device's last location (LocationProvider) as an android Location. */
internal fun repoLocationToAndroidLocation(location: DeviceLocation): Location =
    Location("").apply {
        latitude = location.latitude
        longitude = location.longitude
        altitude = location.altitude
    }

/** A location's coordinate (from the API) as an android Location. */
internal fun coordinateToAndroidLocation(coordinate: NormalizedWgs84Coordinate): Location =
    Location("").apply {
        latitude = coordinate.latitude
        longitude = coordinate.longitude
    }
