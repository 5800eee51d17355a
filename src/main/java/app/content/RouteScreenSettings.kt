/*
 * Turns a chosen date-time and time context into one chip label. The time part is formatted first,
 * then wrapped in a string resource that the context picks.
 */
package app.content
import com.quavatra.android.fluidhub.R

import app.availability3.AppHelpers
import app.duration.DateFormatter
import app.msc.service.ArrivalDeparture
import java.time.LocalDateTime
import java.util.Locale

data class RouteScreenSettings(
    val dateTime: LocalDateTime?,
    val timeContext: ArrivalDeparture?
) {
    fun getDisplayText(): String {
        val dateText = dateTime?.let { dt ->
            // A time on the current day is shown without its date
            if (dt.toLocalDate() == LocalDateTime.now().toLocalDate()) {
                DateFormatter.shortTimeFormatter.withLocale(Locale.getDefault()).format(dt)
            } else {
                DateFormatter.formatDateTime(dt)
            }
        } ?: AppHelpers.resources.getString(R.string.leaving_now)

        // Only ARR picks the arrival template; null and any other value fall through to the
        // general one.
        val settingsText = when (timeContext) {
            ArrivalDeparture.ARR -> AppHelpers.resources.getString(
                R.string.settings_display_text_arrival_date_time_chip,
                dateText
            )
            else -> {
                AppHelpers.resources.getString(
                    R.string.settings_display_text_date_time_chip,
                    dateText
                )
            }
        }

        return settingsText
    }
}
