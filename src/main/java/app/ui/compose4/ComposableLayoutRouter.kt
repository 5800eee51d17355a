/*
 * Composable function object that renders one of several two-callback layouts chosen by variant,
 * passing header, body and flags through. The three-argument constructor fixes variant 4, which
 * builds its own column of two chips. The four-argument constructor takes any variant, and values
 * outside 0 to 5 fall back to SharedUi.ActionButtons. Only variant 4 uses the changed argument
 * from invoke; every other branch derives its flags from the stored flags.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.actions2.ActionLambda
import app.availability3.ComposeScreens
import app.booking4.VehicleOnDemandActions
import app.dispatch6.ViewUtils
import app.ridesharing.screen.RideScreenClickHandler
import app.shared.util.SharedHelpers
import app.startup.ScreenComposables
import app.ui.screens.SharedUi
import app.ui5.AppScreens

class ComposableLayoutRouter : Function2<Composer, Int, Unit> {
    val variant: Int
    val header: () -> Unit
    val body: () -> Unit
    val flags: Int

    constructor(flags: Int, header: () -> Unit, body: () -> Unit) {
        this.variant = 4
        this.header = header
        this.flags = flags
        this.body = body
    }

    constructor(header: () -> Unit, body: () -> Unit, flags: Int, variant: Int) {
        this.variant = variant
        this.header = header
        this.body = body
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Each delegating branch passes the stored flags with the lowest bit set.
            0 -> ScreenComposables.ButtonRow(header, body, composer, updateChangedFlags(flags or 1))
            1 -> SharedHelpers.showTwoActionBar(header, body, composer, updateChangedFlags(flags or 1))
            2 -> AppScreens.ConfirmDialog(header, body, composer, updateChangedFlags(flags or 1))
            // Variants 3 and 5 cast header and body to specific types, so callers choosing them
            // must pass callbacks of those types or the cast throws ClassCastException.
            3 -> AppScreens.DualButtonRow(
                header as VehicleOnDemandActions,
                body as VehicleOnDemandActions,
                composer,
                updateChangedFlags(flags or 1)
            )
            4 -> {
                val content: @Composable () -> Unit = {
                val columnModifier = Modifier.fillMaxWidth().padding(8.dp)
                Column(
                    columnModifier,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The first chip is never selected and gets 0 as its number, with header as
                    // its callback.
                    ComposeScreens.SelectableChip(
                        Modifier.fillMaxWidth(),
                        R.drawable.globe,
                        R.string.bridge_globe_labels,
                        false,
                        0,
                        header
                    )
                    // Here flags doubles as selection and number: flags 3 selects the chip and
                    // passes 3, while flags 0 leaves it unselected with 0.
                    ComposeScreens.SelectableChip(
                        Modifier.fillMaxWidth(),
                        R.drawable.down_arrow_in_circle,
                        R.string.establishment_types,
                        flags > 0,
                        flags,
                        body
                    )
                }
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, changed)
            }
            5 -> ViewUtils.ExpenseFileSection(
                header as RideScreenClickHandler,
                body as ActionLambda,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> SharedUi.ActionButtons(header, body, composer, updateChangedFlags(flags or 1))
        }
    }
}
