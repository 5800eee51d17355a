/*
 * Carries a time-selection snapshot as a data class extending TimeSelectionState, with all eight
 * values required and passed straight to the base constructor.
 */
package app.booking

import androidx.annotation.StringRes
import java.time.LocalDateTime

/**
 * The fields match SelectStartState exactly, so only the class tells the two apart; the generated
 * equals also checks the class, so equal field values in the two types are still unequal.
 */
data class SelectEndState(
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
