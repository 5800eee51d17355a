package app.location

import com.google.android.gms.maps.model.LatLng
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

/** The location picked on the booking detail's map, whose detail the screen shows (LOCATION_DETAIL). */
object LocationHolder {
    @JvmStatic
    var location: Location? = null
}

/** A coordinate as the map takes it. */
fun NormalizedWgs84Coordinate.toLatLng(): LatLng = LatLng(latitude, longitude)
