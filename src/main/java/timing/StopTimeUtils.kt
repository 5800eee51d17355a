package timing

import app.duration.DateFormatter
import com.quavatra.biz.api.msc.model.StopTime

/** A stop's time as the journey's stop rows (DepartureItemBinding) show and test it. */
object StopTimeUtils {

    /** Whether the stop time carries a real-time estimate; false for no time. */
    @JvmStatic
    fun hasEstimate(time: StopTime?): Boolean = time?.estimatedTime != null

    /** The scheduled time, as a trip point's time is shown (the time alone today, else date and time); null for none. */
    @JvmStatic
    fun format(time: StopTime?): String? = time?.let { DateFormatter.formatTime(it.time, false) }
}
