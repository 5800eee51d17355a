/*
 * Ride status card text and mode; resolveColor maps the optional color resource to a color int, or
 * returns null when unset.
 */
package app.ride

import androidx.core.content.ContextCompat as ColorCompat
import app.availability3.AppHelpers

data class RideStatusViewData(
    val viewState: RideCardMode,
    val textTop: String?,
    val textTopColorRes: Int?,
    val subtext: String?,
    val timeText: String?
) {
    fun resolveColor(): Int? = textTopColorRes?.let { ColorCompat.getColor(AppHelpers.appContext!!, it) }
}
