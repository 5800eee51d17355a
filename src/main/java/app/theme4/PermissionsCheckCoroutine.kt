/*
 * Routes a permission result. If any requested permission is BLUETOOTH_SCAN or BLUETOOTH_CONNECT,
 * the Bluetooth manager's cancelAll is called; otherwise the location provider is notified for
 * that request code.
 */
package app.theme4

import android.Manifest

class PermissionsCheckCoroutine(private val permissions: Array<String>, private val activity: ThemedActivity, private val requestCode: Int) {
    suspend operator fun invoke() {
        val isBluetoothRequest = permissions.any {
            it == Manifest.permission.BLUETOOTH_SCAN || it == Manifest.permission.BLUETOOTH_CONNECT
        }
        if (isBluetoothRequest) {
            activity.bluetoothPermissionProvider.cancelAll()
        } else {
            activity.deviceLocationProvider.notifyAndRemoveListeners(requestCode)
        }
        
    }
}
