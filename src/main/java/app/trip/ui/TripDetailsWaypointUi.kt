/*
 * Carries one waypoint's display data: a name, optional arrival and departure times, bike-sharing
 * station, parking, image, waiting text and location group. As a SectionItem, it sits in the same
 * component list as leg items.
 */
package app.trip.ui

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.BikesharingStation
import com.quavatra.biz.api.msc.model.LocationGroup
import com.quavatra.biz.api.msc.model.Parking

data class TripDetailsWaypointUi(
    val name: String?,
    val arrival: WaypointTimeDetailsUi?,
    val departure: WaypointTimeDetailsUi?,
    val bikesharingStation: BikesharingStation?,
    val parking: Parking?,
    val bitmap: Bitmap?,
    val waitMinutes: String?,
    val locationGroup: LocationGroup?
) : SectionItem
