/*
 * Describes one route entry, where isTimeEstimated defaults to false and showTime to true when
 * omitted.
 */
package app.ticket.ui2

import com.quavatra.biz.api.msc.model.TimeWindow
import java.time.LocalDateTime

data class RouteItem(
    val time: LocalDateTime?,
    val timeWindow: TimeWindow?,
    val isTimeEstimated: Boolean? = false,
    val showTime: Boolean = true,
    val name: String?,
    val type: MapShape
)
