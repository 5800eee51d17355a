/*
 * Registers the stored device token when push is enabled; without a stored token it asks the
 * registrar to update the token instead.
 */
package app.push

class RegisterPushDevice(private val pushManager: DeviceRegistrar) {
    suspend fun register() {
        if (!pushManager.configuration.push.enabled) return
        val localToken = pushManager.sensitivePrefs.preferences.getString("pref_device_token", null)
        if (localToken == null) {
            pushManager.updateDeviceToken()
        } else {
            pushManager.registerDevice(localToken)
        }
    }
}
