/*
 * Carries a time-selection snapshot as a data class extending TimeSelectionState, with all eight
 * values required and passed straight to the base constructor.
 */
package app.booking

import androidx.annotation.StringRes
import java.time.LocalDateTime

/**
 * No parameter has a default, unlike LoadingState, so callers must give the overlap flag and
 * isStartDateSet each time; copy() is the way to change single fields.
 */
data class SelectStartState(
    override val selectedStart: LocalDateTime,
    override val selectedEnd: LocalDateTime,
    @param:StringRes override val startHeaderResId: Int?,
    @param:StringRes override val endHeaderResId: Int?,
    @param:StringRes override val buttonTextResId: Int?,
    override val timeSpinnerItems: List<Any>,
    override val isStartDateSet: Boolean,
    override val isSelectionOverlappingOccupancy: Boolean
) : TimeSelectionState(
    selectedStart = selectedStart,
    selectedEnd = selectedEnd,
    startHeaderResId = startHeaderResId,
    endHeaderResId = endHeaderResId,
    buttonTextResId = buttonTextResId,
    timeSpinnerItems = timeSpinnerItems,
    isStartDateSet = isStartDateSet,
    isSelectionOverlappingOccupancy = isSelectionOverlappingOccupancy
)
