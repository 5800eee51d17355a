/*
 * Holds a label, two booleans and two callbacks. When invoked, it passes all five in the same
 * order to one of four labeled-row composables chosen by kind.
 */
package app.nearby.routesort

import android.support.v4.media.session.p
import androidx.compose.runtime.Composable
import app.marketing.MarketingProgramToggle
import app.ui.checkbox.LabeledCheckboxRow
import app.ui.switches.LabeledSwitchRow

class LabeledComposable(
    private val label: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kinds 0, 1 and 2 pick a specific row, and every other value, such as 7 or -1, renders
        // LabeledCheckboxRow.
        when (kind) {
            0 -> p(label, enabled, selected, onPrimary, onSecondary)
            1 -> MarketingProgramToggle(label, enabled, selected, onPrimary, onSecondary)
            2 -> LabeledSwitchRow(label, enabled, selected, onPrimary, onSecondary)
            else -> LabeledCheckboxRow(label, enabled, selected, onPrimary, onSecondary)
        }
    }
}
