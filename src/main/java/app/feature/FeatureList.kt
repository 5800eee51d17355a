package app.feature

import app.duration.DateFormatter
import app.geo.SituationDto
import app.model.AppHelpers
import app.situations.SituationIcons
import com.quavatra.android.fluidhub.R

/**
 * The texts and the icon of a single situation's row (view_situation_single, TripSummaryItemBinding): what it is
 * about with its start time, its icon and the delay it causes. A null item has none of them.
 */
object FeatureList {

    /** The situation's summary (its text when it has none), followed by its start time when it has one. */
    @JvmStatic
    fun getDestinationWithTime(item: SituationDto?): String? {
        if (item == null) return null
        val destination = item.summary ?: item.text
        val start = item.start ?: return destination
        return destination + ", " +
            AppHelpers.resources.getString(R.string.situation_start_time, DateFormatter.formatDateTime(start))
    }

    /** The situation's icon, as the maps show it; 0 (no image) for no item. */
    @JvmStatic
    fun getIconRes(item: SituationDto?): Int = if (item != null) SituationIcons.getIconResId(item) else 0

    /** The delay the situation causes in minutes ("+5 min"); null when it causes none. */
    @JvmStatic
    fun getTimeDiff(item: SituationDto?): String? =
        if (item != null && item.trafficDelay > 0) {
            AppHelpers.resources.getString(R.string.situation_delay_minutes, item.trafficDelay)
        } else {
            null
        }
}
