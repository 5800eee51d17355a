/*
 * Asks the location client for one current fix on behalf of a callback, after checking that fine
 * or coarse location permission is granted. Success and failure of the returned task both reach
 * the same callback through separate listener objects.
 */
package app.ble

import callbacks.LocationResultCallback
import com.google.android.gms.tasks.CancellationTokenSource
import compat.ContextPermissions
import location.LocationClient

class LocationRequester(
    private val provider: LocationClient,
    private val device: BluetoothDevice2,
) {

    fun requestLocation(callback: LocationResultCallback) {
        val context = device.context
        val permissionFineLocationAllowed = ContextPermissions.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
        // A permission result of 0 means granted. Coarse permission is checked only when fine is
        // denied; if both are denied, missingPermission is reported and no request is made.
        if (permissionFineLocationAllowed != 0) {
            val permissionCoarseLocationAllowed = ContextPermissions.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
            if (permissionCoarseLocationAllowed != 0) {
                callback.invoke(LocationOutcome.missingPermission)
                return
            }
        }
        val cancellationToken = CancellationTokenSource().token
        val locationRequest = provider.getCurrentLocation(100, cancellationToken).addOnSuccessListener(
            com.ixsafen.android.sdk.capture.ui.camera.util.b_2(9, callback)
        )
        locationRequest.addOnFailureListener(
            com.ixsafen.android.sdk.capture.ui.camera.util.b_2(10, callback)
        )
    }
}
