/*
 * Describes one location row in the overview list, which OverviewAdapter binds with a
 * HeaderViewHolder.
 */
package app.itinerary

import android.graphics.Bitmap
import com.quavatra.biz.api.msc.model.Parking

/**
 * The adapter reads only parking directly: non-null adds a ParkingAvailability view. Address and
 * openingHours default to null.
 */
internal class WaypointItem(
    val identifier: String?,
    val name: String?,
    val subtitle: String?,
    val icon: Bitmap,
    val distanceInMeters: Int?,
    val hasSituation: Boolean,
    val stopCount: Int?,
    val isBikeSharing: Boolean,
    val isParking: Boolean,
    val transitServices: List<ui.trip.TripPointLocationDetailItem>?,
    val pinUrl: String?,
    val locationGroup: String?,
    val parking: Parking?,
    val address: String? = null,
    val openingHours: String? = null
) : OverviewItem()
