package app.base

import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint
import content.BookingDetailContent

/**
 * stepCurrent is one-based, and 0 when stepType is not among the steps.
 */
data class IncompleteStep(
    val stepType: BookingDetailContent?,
    val stepCurrent: Int,
    val stepsTotal: Int,
    val remainingHints: List<ErrorHint>,
)
