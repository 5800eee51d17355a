/*
 * Serves as a click callback that opens the vehicle operation fragment through the activity's
 * navigator. The fragment's arguments carry the booking id, an operation string chosen by mode,
 * and whether the vehicle has Bluetooth access data.
 */
package app.booking4

import android.os.Bundle
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.BookingData
import app.debug.NavigationDispatcher
import app.rental.ui.BluetoothLockFragment

/**
 * Opens the vehicle-on-demand operation screen.
 * [mode] 0 ends the rental, 1 locks the vehicle, any other value unlocks it.
 */
class VehicleOnDemandActions(
    private val mode: Int,
    private val activity: BookingDetailActivity,
    private val product: PriveRex,
    private val bookingData: BookingData
) : () -> Unit {
    override fun invoke() {
        val dispatcher = activity.navigator
        // The flag is false when any link in the safe-call chain is null.
        val isBluetooth =
            product.vehicleOnDemandDetails?.vehicle?.donkeyRepublicAssetAccessData != null
        // For example, mode 2 falls into the else branch and yields "unlock".
        val operation = when (mode) {
            0 -> "end_rental"
            1 -> "lock"
            else -> "unlock"
        }
        (dispatcher as NavigationDispatcher).addFragment(BluetoothLockFragment().apply {
            arguments = Bundle().apply {
                putString("booking_id", bookingData.bookingId)
                putString("operation", operation)
                putBoolean("is_bluetooth_lock", isBluetooth)
            }
        }, "unlock_vehicle_on_demand_fragment")
    }
}
