/*
 * Holds one ride-sharing list entry; only showTime and type are non-null.
 */
package app.ridesharing

import java.time.LocalDateTime

data class RideSharingItem(
    val id: String?,
    val time: LocalDateTime?,
    val isTimeEstimated: Boolean?,
    val showTime: Boolean,
    val name: String?,
    val type: TripDirection,
)
