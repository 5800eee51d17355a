package app.theme4

class PermissionRequestCoroutine(private val requestCode: Int, private val activity: ThemedActivity) {
    suspend operator fun invoke() {
        // Request code 37 is answered by the Bluetooth permission provider
        if(requestCode == 37) {
            activity.bluetoothPermissionProvider.cancelAll()
        } else {
            // Any other request code is passed unchanged to the location provider.
            activity.deviceLocationProvider.notifyAndRemoveListeners(requestCode)
        }
    }
}
