package app.compose.util

import app.map2.toCoordinate
import app.model.LatLng2
import com.google.android.gms.maps.model.LatLng

/** This Maps position as the app's map point (app.map2's toCoordinate, under the name the map screens use). */
fun LatLng.toGeoPoint(): LatLng2 = toCoordinate()
