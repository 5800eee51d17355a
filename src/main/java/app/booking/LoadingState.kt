/*
 * Holds a time-selection snapshot as a data class on top of TimeSelectionState, forwarding each of
 * its own values to the base constructor.
 */
package app.booking

import androidx.annotation.StringRes
import java.time.LocalDateTime

/**
 * isSelectionOverlappingOccupancy is not passed on, so it keeps the base default of false, while
 * isStartDateSet defaults to true here rather than false.
 */
data class LoadingState(
    override val selectedStart: LocalDateTime,
    override val selectedEnd: LocalDateTime,
    @param:StringRes override val startHeaderResId: Int?,
    @param:StringRes override val endHeaderResId: Int?,
    @param:StringRes override val buttonTextResId: Int? = null,
    override val timeSpinnerItems: List<Any>,
    override val isStartDateSet: Boolean = true
) : TimeSelectionState(
    selectedStart = selectedStart,
    selectedEnd = selectedEnd,
    startHeaderResId = startHeaderResId,
    endHeaderResId = endHeaderResId,
    buttonTextResId = buttonTextResId,
    timeSpinnerItems = timeSpinnerItems,
    isStartDateSet = isStartDateSet
)
