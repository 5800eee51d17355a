package app.location3

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.BikesharingStation
import com.quavatra.biz.api.msc.model.LocationGroup
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Parking
import com.quavatra.biz.api.msc.model.Tsp

/**
 * All the data needed to create a list item for a [LocationOverview].
 */
internal data class LocationOverview(
    val identifier: String,
    val tspId: String?,
    val locationGroupId: String?,
    val locationGroup: LocationGroup?,
    val pinUrl: String?,
    val coordinate: NormalizedWgs84Coordinate,
    val name: String,
    val distanceInMeters: Int?,
    val hasSituation: Boolean,
    val transitServices: List<Pictogram>?,
    val bikeSharingStation: BikesharingStation?,
    val parking: Parking?,
    val schedule: List<String>?,
    val tsp: Tsp?,
    val locationGroupIcon: Bitmap?,
    val rotation: Float? = null,
    val distanceString: String?
)
