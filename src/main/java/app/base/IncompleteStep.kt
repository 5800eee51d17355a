package app.base

import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint
import app.hints.BookingDetailContent

/**
 * stepCurrent is one-based, and 0 when stepType is not among the steps.
 */
data class IncompleteStep(
    val stepType: BookingDetailContent?,
    val stepCurrent: Int,
    val stepsTotal: Int,
    val remainingHints: List<ErrorHint>,
) {
    /** The hints still to be resolved (the profile screen's name for [remainingHints]). */
    val hints: List<ErrorHint>
        get() = remainingHints
}
