package app.booking5

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

/**
 * Data class holding all data needed to configure the location section UI.
 */
data class LocationSectionData(
    val showLocationSection: Boolean,
    val locationTitle: String?,
    val locationIcon: Bitmap?,
    val locationSubtitle: String?,
    val locationCoordinate: NormalizedWgs84Coordinate?
)
