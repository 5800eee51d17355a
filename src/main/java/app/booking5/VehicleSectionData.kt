/*
 * Immutable holder for a vehicle section: a visibility flag plus a nullable coordinate, bitmap and
 * display strings such as plate and price.
 */
package app.booking5

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

data class VehicleSectionData(
    val showVehicleSection: Boolean,
    val stationCoordinate: NormalizedWgs84Coordinate?,
    val image: Bitmap?,
    val licensePlate: String?,
    val makeModelYear: String?,
    val description: String?,
    val price: String?
)
