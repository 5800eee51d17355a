/*
 * Holds every argument of one RideSharingForm call so the form can be run again as a two-argument
 * restart lambda that takes the Composer. When invoked, it refreshes the three stored change-flag
 * words and passes all captured data and callbacks through unchanged, with the force bit added to
 * the first word. No field is changed after construction, so each run rebuilds the form from the
 * same captured inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalTime
import kotlin.jvm.internal.Lambda

class TripScreenContent(
    @JvmField val origin: String,
    @JvmField val destination: String,
    @JvmField val via: String,
    @JvmField val vehicle: String,
    @JvmField val stops: List<Any?>,
    @JvmField val departureTime: LocalTime,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val classification: TripClassification,
    @JvmField val state: TripUiState,
    @JvmField val showHeader: Boolean,
    @JvmField val showFooter: Boolean,
    @JvmField val notes: List<Any?>,
    @JvmField val onNoteSelected: (Any?) -> Unit,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onStopSelected: (Any?) -> Unit,
    @JvmField val onTimeChange: (Any?) -> Unit,
    @JvmField val onTitleChange: (Any?) -> Unit,
    @JvmField val onSubtitleChange: (Any?) -> Unit,
    @JvmField val onClassificationChange: (Any?) -> Unit,
    @JvmField val onNoteClick: (Any?) -> Unit,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val onFooterClick: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // OR-ing in 1 sets the lowest bit, which Compose reads as forcing recomposition, so the
        // form is not skipped on this run. updateChangedFlags then adapts the stored bits for a
        // new call.
        val updatedChanged = updateChangedFlags(changed or 1)
        // Only the first word gets the force bit. The later words carry flags for later parameters
        // and are only refreshed.
        val updatedChanged1 = updateChangedFlags(changed1)
        val updatedChanged2 = updateChangedFlags(changed2)
        // Arguments are passed by name, so their order here does not have to match the field
        // order. Every stored field reaches the form.
        RideSharingForm(
            origin = origin,
            destination = destination,
            via = via,
            vehicle = vehicle,
            stops = stops,
            departureTime = departureTime,
            title = title,
            subtitle = subtitle,
            classification = classification,
            state = state,
            showHeader = showHeader,
            showFooter = showFooter,
            notes = notes,
            onNoteSelected = onNoteSelected,
            onRetry = onRetry,
            onStopSelected = onStopSelected,
            onTimeChange = onTimeChange,
            onTitleChange = onTitleChange,
            onSubtitleChange = onSubtitleChange,
            onClassificationChange = onClassificationChange,
            onNoteClick = onNoteClick,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            onFooterClick = onFooterClick,
            onDismiss = onDismiss,
            composer = composer,
            changed = updatedChanged,
            changed1 = updatedChanged1,
            changed2 = updatedChanged2
        )
        return Unit
    }
}
