package app.compose.util

import com.google.android.gms.maps.model.LatLng
import date.range.DateRange
import java.time.LocalDate

/*
 * The project's own members of the merged file ComposeUtilKt.kt (R8 joined them there with library copies and
 * compiler output), under the names their callers import.
 */

/** The days from [start] to [end], both included (the booking calendar's range). */
fun toDateRange(start: LocalDate, end: LocalDate): DateRange = DateRange(start, end)

/**
 * The point half as far again beyond [to], seen from [from]: the map viewport's corners pushed outwards around its
 * centre. Example: from (0, 0) to (10, 20) gives (15, 30). LatLng clamps latitude to ±90 and wraps longitude into
 * [−180, 180).
 */
fun offsetHalfway(from: LatLng, to: LatLng): LatLng {
    val latitude = (to.latitude - from.latitude) * 0.5 + to.latitude
    val longitude = (to.longitude - from.longitude) * 0.5 + to.longitude
    val extended = LatLng(latitude, longitude)
    return LatLng(extended.latitude, extended.longitude)
}
