/*
 * Renders the content of the two voucher routes, picked by the fixed integer: 0 shows the
 * spendings screen, and any other value shows the add-voucher screen. Callbacks that hold the
 * activity are wrapped in remember(activity), so the same instance survives recomposition until
 * the activity changes. The VoucherNavAction objects are built anew on each call.
 */
package app.voucher

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.booking.detail.DispatchLambda
import app.callback.TaggedLambda
import app.compose.ComposableScope
import app.lock.LockMapper
import app.ui.helpers.AppHelpers
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity
import functions.QuadArgFunction

class VouchersNavRoute(
    private val activity: VouchersActivity,
    private val navController: NavHostController,
    private val primitiveInt: Int
):
    QuadArgFunction<ComposableScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        `$this$composable`: ComposableScope,
        it: NavBackStackEntry,
        composer: Composer,
        changedInt: Int
    ) {
        when (primitiveInt) {
            0 -> {
                // onGoBack navigates to "add_voucher". The selected-account callback receives an
                // account id and its spendings and passes them to the activity's showSpendings.
                AppHelpers.renderSpendingsScreen(
                    filter = null,
                    onBackClicked = remember(activity) { DispatchLambda(activity, 11) },
                    onGoBack = VoucherNavAction(navController, 0),
                    onBillingAccountSelected = remember(activity) {
                        VouchersListContent(
                            activity,
                            0
                        )
                    },
                    composer, 0
                )
            }
            else -> LockMapper.addVoucherScreen(
                filter = null,
                onFilterChanged = VoucherNavAction(navController, 1),
                onTransactionClicked = VoucherNavAction(navController, 2),
                onTopUpClicked = remember(activity) { TaggedLambda(activity, 11) },
                composer, 0
            )
        }
    }
}
