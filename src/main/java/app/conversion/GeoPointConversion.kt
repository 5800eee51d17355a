package app.conversion

import app.booking3.toGeoPoint as coordinateToGeoPoint
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

/** [coordinate] (an API coordinate) as the app's map point; the conversion of app.booking3. */
fun toGeoPoint(coordinate: NormalizedWgs84Coordinate): LatLng2 = coordinate.coordinateToGeoPoint()
