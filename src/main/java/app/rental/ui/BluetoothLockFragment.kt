/*
 * Bottom sheet fragment for a booking's lock operation. onCreate reads the booking id, operation
 * and lock flag from its arguments and, for Bluetooth locks, requests the Bluetooth permissions. A
 * receiver for adapter state changes is registered only while the fragment is resumed.
 * SheetContent renders BluetoothLockSheet with the bluetoothEnabled flow as Compose state, and
 * detaching makes the host activity reload its booking.
 */
package app.rental.ui

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import app.availability3.AppHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import pub.devrel.easypermissions.helper.PermissionHelper
import app.analytics2.BluetoothStateReceiver

class BluetoothLockFragment : ManagedFragment() {

    var activityListener: BookingDetailListener? = null
    var bookingId: String? = null
    var operation: String? = null
    var isBluetoothLock: Boolean? = null

    val bluetoothEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val bluetoothFilter: IntentFilter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")

    val stateReceiver: BluetoothStateReceiver = BluetoothStateReceiver(this, false, 1)

    /**
     * EasyPermissions reruns this method once the request with code 37 is granted, so the
     * annotation value must match the code given to PermissionRequest.Builder below.
     */
    @AfterPermissionGranted(37)
    private fun requestBluetoothPermission() {
        // Only API 31 and above need the runtime Bluetooth connect and scan permissions; the
        // request is made when either one is missing, and otherwise nothing happens.
        if (Build.VERSION.SDK_INT >= 31 && !EasyPermissions.hasPermissions(
                requireContext(),
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN"
            )
        ) {
            val string = AppHelpers.resources.getString(R.string.permission_needed)
            val strArr = arrayOf(
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN"
            )
            // The OK and Cancel labels for the rationale dialog come from the platform strings
            // through the helper's context.
            val permissionHelper = PermissionHelper.newInstance(this)
            val string4 = permissionHelper.context
                .getString(android.R.string.ok)
            val string5 = permissionHelper.context
                .getString(android.R.string.cancel)
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 37, *strArr)
                    .setRationale(string)
                    .setPositiveButtonText(string4)
                    .setNegativeButtonText(string5)
                    .build()
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val arguments = getArguments()
        if (arguments != null) {
            bookingId = arguments.getString("booking_id")
            operation = arguments.getString("operation")
            // getBoolean yields false when the key is absent; with no arguments at all,
            // isBluetoothLock stays null and no permission is requested.
            isBluetoothLock = arguments.getBoolean("is_bluetooth_lock")
        }
        if (isBluetoothLock == true) {
            requestBluetoothPermission()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reloads the booking whose id the activity's view model holds, not this fragment's
        // bookingId; nothing happens without a listener, booking data or id.
        activityListener?.let {
            val detailViewModel = (it as BookingDetailActivity).viewModel
            val bookingData = detailViewModel.bookingData
            if (bookingData != null) {
                val bookingId2 = bookingData.bookingId
                if (bookingId2 != null) {
                    detailViewModel.loadBooking(bookingId2, false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so the receiver is never left registered while
        // paused.
        getActivity()?.unregisterReceiver(stateReceiver)
    }

    override fun onResume() {
        super.onResume()
        getActivity()?.registerReceiver(stateReceiver, bluetoothFilter)
    }

    /** The sheet's dialog, which the sheet closes when the Bluetooth permission is missing (DismissDialogAction). */
    val currentDialog get() = dialog

    /** The operation's sheet (source form: BluetoothLockSheet.kt), in the sheet scaffold. */
    @Composable
    override fun SheetContent() {
        // remember captures operation at first composition, so later changes to the field do not
        // reach this state.
        val operationState = remember { mutableStateOf<Any?>(operation) }
        val bluetoothEnabledState = bluetoothEnabled.collectAsState()
        // onCall opens the dialer prefilled with the number through ACTION_DIAL instead of placing
        // the call, and onClose dismisses the sheet.
        BluetoothLockSheet(
            bookingId, operationState, bluetoothEnabledState,
            onPermissionMissing = DismissDialogAction(this, 0),
            onCall = { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) },
            onClose = { dismiss() },
        )
    }
}
