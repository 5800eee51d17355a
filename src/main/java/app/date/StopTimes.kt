package app.date

import com.quavatra.biz.api.msc.model.StopTime
import date.DateRangeFormatter

/** Whether the stop time (its estimate, else the scheduled time) is already due; false for none. */
val StopTime?.isEstimatedDue: Boolean
    get() = DateRangeFormatter.isEstimatedDue(this)
