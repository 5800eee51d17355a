package app.rental.ui

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import app.error.CommonUtils
import composeutil.ComposerHelpers
import app.booking.sync.ComposableContentLambda
import app.availability3.AppHelpers
import flow.FlowFactory
import flow.MutableFlow
import lambdaruntime.ComposableLambdaHelper
import permissions.OnPermissionGranted
import permissions.PermissionRequestSpec
import permissions.PermissionHelper
import app.analytics2.BluetoothStateReceiver
import restart.RecomposeLambda
import runtime.ComposerMarkers
import runtime.Policies
import runtime.RuntimeComposer
import runtime.StateValue
import app.ui5.AppScreens

class BluetoothLockFragment : ManagedFragment() {

    var activityListener: BookingDetailListener? = null
    var bookingId: String? = null
    var operation: String? = null
    var isBluetoothLock: Boolean? = null

    val bluetoothEnabled: MutableFlow<Boolean> = FlowFactory.stateOf(false)
    val bluetoothFilter: IntentFilter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")

    val stateReceiver: BluetoothStateReceiver = BluetoothStateReceiver(this, false, 1)

    /**
     * The annotation ties this method to request code 37, the same code passed in the request
     * below.
     */
    @OnPermissionGranted(37)
    private fun requestBluetoothPermission() {
        // These runtime permissions exist only from API 31, so older devices request nothing; also
        // skipped when both are already held.
        if (Build.VERSION.SDK_INT >= 31 && !CommonUtils.hasPermissions(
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
            val permissionHelper = PermissionHelper(this, 1)
            val string4 = permissionHelper.getActivityContext()
                .getString(android.R.string.ok)
            val string5 = permissionHelper.getActivityContext()
                .getString(android.R.string.cancel)
            CommonUtils.executePermissionRequest(
                PermissionRequestSpec(
                    permissionHelper,
                    strArr,
                    37,
                    string,
                    string4,
                    string5
                )
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without arguments all fields stay null and no permission request is made.
        val arguments = getArguments()
        if (arguments != null) {
            bookingId = arguments.getString("booking_id")
            operation = arguments.getString("operation")
            // getBoolean yields false when the key is absent.
            isBluetoothLock = arguments.getBoolean("is_bluetooth_lock")
        }
        if (isBluetoothLock == true) {
            requestBluetoothPermission()
        }
    }

    /**
     * Reloads the booking through the detail view model when the sheet detaches; skipped if the
     * listener, booking data or booking id is null, and the cast throws for another listener type.
     */
    override fun onDetach() {
        super.onDetach()
        activityListener?.let {
            val detailViewModel = (it as BookingDetailActivity).detailViewModel()
            val bookingData = detailViewModel.bookingData
            if (bookingData != null) {
                val bookingId2 = bookingData.getBookingId()
                if (bookingId2 != null) {
                    detailViewModel.loadBooking(bookingId2, false)
                }
            }
        }
    }

    /**
     * Registered in onResume and unregistered here, so the receiver listens only while resumed;
     * the calls must stay paired because unregistering a receiver that is not registered throws.
     */
    override fun onPause() {
        super.onPause()
        getActivity()?.unregisterReceiver(stateReceiver)
    }

    override fun onResume() {
        super.onResume()
        getActivity()?.registerReceiver(stateReceiver, bluetoothFilter)
    }

    override fun SheetContent(changed: Int, composer: Composer) {
        val composerImpl = composer as RuntimeComposer
        // Remembered state holding the current operation
        var composerValue = ComposerHelpers.getComposerValue(composerImpl, 988553197, -869464819)
        if (composerValue === ComposerMarkers.empty) {
            composerValue = mutableStateOf(operation, Policies.structural)
            composerImpl.updateRememberedValue(composerValue)
        }
        val operationState = composerValue as StateValue
        composerImpl.endGroup(false)
        val bluetoothEnabledState = bluetoothEnabled.collectAsState(composerImpl, 8)
        AppScreens.SheetScaffold(
            ComposableLambdaHelper.composableLambda(
                -431429310, composerImpl, ComposableContentLambda(18, this, operationState, bluetoothEnabledState)
            ), composerImpl, 6
        )
        // Only a non-null scope gets a restart lambda, which reruns this content with the same
        // changed flags.
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = RecomposeLambda(changed, 22, this)
        }
    }
}
