/*
 * Immutable value carrying one list entry's data, an optional bitmap, texts, a distance in metres,
 * a coordinate, and parking and charging details, all nullable and compared field by field.
 */
package app.nearby.list

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import com.quavatra.biz.api.msc.model.LocationBaseEChargingStation
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

public data class NearbyListUiData(
    val identifier: String?,
    val icon: Bitmap?,
    val name: String?,
    val linearDistanceInMeters: Long?,
    val addressName: String?,
    val coordinate: NormalizedWgs84Coordinate?,
    val parkingAvailabilityProbability: AvailabilityProbability?,
    val eChargingStation: LocationBaseEChargingStation?,
)
