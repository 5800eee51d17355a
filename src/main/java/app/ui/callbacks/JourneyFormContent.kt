/*
 * Re-runs AppUiHelpers.TripTypeSelector with the arguments captured at construction and the
 * Composer given on each call. The file-level suppression lets this file refer to declarations it
 * would otherwise not be allowed to see, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.callbacks

import androidx.compose.runtime.Composer
import app.booking.ui2.ActionDispatcher
import app.location2.AppUiHelpers
import app.payment4.TripType
import O0.p_2
import java.time.LocalTime
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart callback that calls the trip type selector again with updated changed flags.
 */
internal class JourneyFormContent(
    private val modifier: p_2,
    private val width: Float,
    private val tripType: TripType,
    private val startTime: LocalTime,
    private val endTime: LocalTime,
    private val onStartChange: ActionDispatcher,
    private val onEndChange: ActionDispatcher,
    private val onSelect: ActionDispatcher,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before they pass through updateChangedFlags, so stored
        // flags of 4 become 5, and the result is the flags value TripTypeSelector receives.
        val flags = updateChangedFlags(changedFlags or 1)
        AppUiHelpers.TripTypeSelector(
            modifier,
            width,
            tripType,
            startTime,
            endTime,
            onStartChange,
            onEndChange,
            onSelect,
            composer,
            flags
        )
    }
}
