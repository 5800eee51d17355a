/*
 * Replays one of two list-picker calls as a (Composer?, Int) function, passing the same captured
 * items, title, callback, dismiss handler and flags to whichever target the kind selects.
 */
package app.booking.ui3

import androidx.compose.runtime.Composer
import app.availability3.ComposeHelpers
import app.booking.ui2.ActionDispatcher
import app.ui.screens.SharedUi
import recompose.ChangedFlags

class SwitchLambda(
    private val items: List<Any>,
    private val title: String,
    private val callback: ActionDispatcher,
    private val onDismiss: Function1<Any?, Unit>,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Only kind 0 reaches showCostCenterList; every other value, such as 1 or -1, falls
        // through to VoucherSelector.
        when(this.kind) {
            0 -> ComposeHelpers.showCostCenterList(
                this.items, this.title,
                this.callback, this.onDismiss, composer, ChangedFlags.updateChangedFlags(this.changedFlags or 1)
            )
            else -> SharedUi.VoucherSelector(
                this.items, this.title,
                this.callback, this.onDismiss, composer, ChangedFlags.updateChangedFlags(this.changedFlags or 1)
            )
        }
    }
}
