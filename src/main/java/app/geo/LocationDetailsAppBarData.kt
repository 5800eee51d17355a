/*
 * Gathers what an app bar shows for a location: its name, group name, provider icon bitmap,
 * parking availability, distance held as a string, and coordinate.
 */
package app.geo

import android.graphics.Bitmap
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.AvailabilityProbability

data class LocationDetailsAppBarData(
    val name: String,
    val locationGroupName: String?,
    val tspIcon: Bitmap?,
    val parkingAvailabilityProbability: AvailabilityProbability?,
    val distanceInMeters: String?,
    val locationCoordinate: LatLng2?
)
