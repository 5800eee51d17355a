/*
 * Wraps one leg item source with its neighbouring items, an icon and a tsp, and derives from them
 * a text flag, a line color and a formatted time range. The color comes from the next item's leg,
 * and only alternate and variant items get one. Times are formatted as relative times. When a
 * start and an end are both present, they are joined across two lines.
 */
package ui.trip

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import colors.toColorOrNull
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp
import core.appContext
import app.duration.DateFormatter
import transport.trip.LegItemSource
import transport.trip.TripLeg
import transport.trip.TripLegAlt
import transport.trip.TripLegVariant

data class TripPoint(
    val base: LegItemSource,
    val previous: LegItemSource?,
    val next: LegItemSource?,
    val icon: Bitmap,
    val tsp: Tsp?,
    val defaultColor: Int
) {
    /**
     * Evaluated once at construction, so it reflects the base item's name at that moment and
     * becomes true only when that name has non-whitespace text.
     */
    val hasText = !base.name.isNullOrBlank()

    /**
     * Recomputed on every read. A missing next item passes a null leg, which sends legColor to its
     * tsp or default branch.
     */
    val color: Int? get() = when (base) {
        is TripLegAlt -> legColor(next?.leg)
        is TripLegVariant -> legColor(next?.leg)
        is TripLeg -> null
        else -> null
    }

    /**
     * Returns an empty string when the needed time data is absent or the base item is of an
     * unhandled type.
     */
    fun formatTimes(): String {
        return when (base) {
            is TripLeg -> {
                // Plain legs show the arrival window, with the window start first and then the
                // arrival time.
                val limits = base.arrival ?: return ""
                val a = limits.timeWindowStart?.let { DateFormatter.formatTime(it, absolute = false) }
                val b = limits.time?.let { DateFormatter.formatTime(it, absolute = false) }
                // For formatted times a and b, the result is "a -", a platform line separator,
                // then "b". With only one time, that time alone is returned.
                if (a != null && b != null) "%s -%n%s".format(a, b) else a ?: b ?: ""
            }
            is TripLegAlt -> {
                // Alternate items use the departure side instead, with the departure time first
                // and then the window end.
                val bounds = base.departure ?: return ""
                val a = bounds.time?.let { DateFormatter.formatTime(it, absolute = false) }
                val b = bounds.timeWindowEnd?.let { DateFormatter.formatTime(it, absolute = false) }
                if (a != null && b != null) "%s -%n%s".format(a, b) else a ?: b ?: ""
            }
            is TripLegVariant -> {
                val route = base.arrival
                val routeTime = if (route != null) {
                    // Formatted like a plain leg's arrival window, but returned only when the
                    // variant has no departure data.
                    route.timeWindowStart?.let { DateFormatter.formatTime(it, absolute = false) }.let { a ->
                        val b = route.time?.let { DateFormatter.formatTime(it, absolute = false) }
                        if (a != null && b != null) "%s -%n%s".format(a, b) else a ?: b ?: ""
                    }
                } else ""

                val userLimits = base.departure

                // Departure data wins whenever it is present, even if both of its times are null,
                // which yields an empty string rather than the route time.
                return if (userLimits != null) {
                    val a = userLimits.time?.let { DateFormatter.formatTime(it, absolute = false) }
                    val b = userLimits.timeWindowEnd?.let { DateFormatter.formatTime(it, absolute = false) }
                    val userTime = if (a != null && b != null) {
                        "%s -%n%s".format(a, b)
                    } else {
                        a ?: b ?: ""
                    }
                    userTime
                } else {
                    routeTime
                }
            }
            else -> ""
        }
    }

    // Falls back to the default leg color resource (2131034230) where no specific color applies
    @ColorInt
    fun legColor(leg: Leg?): Int = when (leg?.modality) {
        // A signage color that converts is used first; otherwise a fixed transit color resource is
        // used. Every resource lookup needs appContext to be set, or the !! throws.
        Modality.PUBLIC_TRANSIT -> leg?.transitService?.signageColor.toColorOrNull()
            ?: ContextCompat.getColor(appContext!!, 2131034234)
        Modality.PRIVATE_TRANSIT -> when (leg?.transportation) {
            // Each private transportation kind maps to its own color resource.
            Transportation.WALK -> ContextCompat.getColor(appContext!!, 2131034233)
            Transportation.BIKE -> ContextCompat.getColor(appContext!!, 2131034231)
            Transportation.CAR -> ContextCompat.getColor(appContext!!, 2131034232)
            else -> ContextCompat.getColor(appContext!!, 2131034230)
        }
        else -> tsp?.let {
            // Other modalities, including a null leg, use the tsp color only when leg styling is
            // on. An unconvertible color or a missing tsp falls through to the default resource,
            // so the result is never null.
            if (it.applyLegStyling) it.color.toColorOrNull() else ContextCompat.getColor(appContext!!, 2131034230)
        } ?: ContextCompat.getColor(appContext!!, 2131034230)
    }
}
