/*
 * Holds three callbacks and a version number, and when invoked draws one of five composables
 * chosen by the version, passing the three values in order.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.booking.ui.SplitContent
import app.compose.util.TripActionButtons
import app.deeplink.ui.DeferredAction
import app.events.Events
import app.ridesharing.CreateRideButtons
import app.situation2.actionSheet
import app.ui5.ActionSupport
import app.voucher.VoucherNavAction

class CallbackComposeLambda(
    val onCancelClicked: () -> Unit,
    val onShareTrip: () -> Unit,
    val onContactUs: () -> Unit,
    val changedBits: Int,
    val version: Int,
) {
    @Composable
    operator fun invoke() {
        // Branches are tested in the order 0, 2, 1, 3. Any other version, negative included, falls
        // to LoginActions, whose second argument must be a DeferredAction.
        when {
            version == 0 -> TripActionButtons(
                onCancelClicked,
                onShareTrip,
                onContactUs,
                )

            // Versions 1 and 2 cast the function-typed fields to VoucherNavAction and Events, so
            // the caller must pass objects of those types; anything else throws ClassCastException
            // during composition.
            version == 2 -> SplitContent(
                model = onCancelClicked as VoucherNavAction,
                actionSupport = onShareTrip as VoucherNavAction,
                events = onContactUs as Events,
            )

            version == 1 -> actionSheet(
                model = onCancelClicked as VoucherNavAction,
                actionSupport = onShareTrip as VoucherNavAction,
                events = onContactUs as Events,
            )

            version == 3 -> CreateRideButtons(
                onCancelClicked,
                onShareTrip,
                onContactUs,
            )

            else -> ActionSupport.LoginActions(
                onLoginYes = onCancelClicked,
                actionCreatePushTokenUseCase = onShareTrip as DeferredAction,
                permissionsHelper = onContactUs,
            )
        }
    }
}
