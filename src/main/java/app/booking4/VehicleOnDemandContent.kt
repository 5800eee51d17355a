/*
 * Draws the rental state card for one vehicle-on-demand product. Each button's enabled flag comes
 * from the product's available operations and defaults to false when the operation or its
 * container is missing. The three button callbacks are VehicleOnDemandActions instances with modes
 * 0, 1 and 2, which map to end rental, lock and unlock.
 */
package app.booking4

import androidx.compose.runtime.Composable
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.BookingData
import app.ui.theme.AppTheme
import ui.RentalStateCard

/** [mode] 0 draws the rental state card, any other value draws it wrapped in the app theme. */
class VehicleOnDemandContent(
    private val mode: Int,
    private val activity: BookingDetailActivity,
    private val product: PriveRex,
    private val bookingData: BookingData
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            // The end-rental button is enabled by the return operation, which is backticked
            // because return is a Kotlin keyword.
            0 -> RentalStateCard(
                rentalState = product.vehicleOnDemandDetails?.rentalState,
                vehicleName = product.name,
                isEnabled = product.availableOperations?.`return`?.enabled ?: false,
                isEnabledLock = product.availableOperations?.lock?.enabled ?: false,
                isEnabledUnlock = product.availableOperations?.unlock?.enabled ?: false,
                onEndRental = VehicleOnDemandActions(0, activity, product, bookingData),
                onLockVehicle = VehicleOnDemandActions(1, activity, product, bookingData),
                onUnlockVehicle = VehicleOnDemandActions(2, activity, product, bookingData),
            )

            else -> AppTheme {
                // Re-enters with mode 0 so the themed path draws exactly the unthemed card once.
                VehicleOnDemandContent(0, activity, product, bookingData).invoke()
            }
        }
    }
}
