/*
 * Builds the card only from values the caller passes: a heading chosen from the rental state, then
 * a row of two equal-width outlined buttons and a full-width end button under it. It keeps no
 * state of its own. Each button only calls its callback, and its enabled state comes from its own
 * flag, so the caller decides what the booking allows.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.VehicleRentalState

/**
 * The on-demand vehicle's rental card (the source form of the compiled RentalStateCard in the bag app/ui5/AppScreens.kt):
 * the vehicle's rental state with its name ("… in use", "… paused", "… reserved"), and its lock, unlock and
 * end-rental buttons, each enabled as the booking's operations allow.
 */
@Composable
fun RentalStateCard(
    rentalState: VehicleRentalState?,
    vehicleName: String?,
    isEnabled: Boolean,
    isEnabledLock: Boolean,
    isEnabledUnlock: Boolean,
    onEndRental: () -> Unit,
    onLockVehicle: () -> Unit,
    onUnlockVehicle: () -> Unit,
) {
    // A null vehicle name becomes an empty string, so the headings still format, just without a
    // name.
    val name = vehicleName.orEmpty()
    // A null state or any state other than these three falls back to the bare name, which is empty
    // when the name is null too.
    val stateText = when (rentalState) {
        VehicleRentalState.IN_USE -> stringResource(R.string.rental_state_in_use_generic, name)
        VehicleRentalState.PAUSED -> stringResource(R.string.rental_state_paused_generic, name)
        VehicleRentalState.RESERVED -> stringResource(R.string.rental_state_reserved_generic, name)
        else -> name
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stateText, style = MaterialTheme.typography.h6)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons take weight 1f, so the row splits its width evenly between lock and
            // unlock.
            OutlinedButton(onLockVehicle, Modifier.weight(1f), enabled = isEnabledLock) {
                Text(stringResource(R.string.vehicle_lock_sheet_headline))
            }
            OutlinedButton(onUnlockVehicle, Modifier.weight(1f), enabled = isEnabledUnlock) {
                Text(stringResource(R.string.vehicle_unlock_sheet_headline))
            }
        }
        // Ending the rental depends only on isEnabled, not on the lock or unlock flags.
        Button(onEndRental, Modifier.fillMaxWidth(), enabled = isEnabled) { Text(stringResource(R.string.rental_end_button)) }
    }
}
