/*
 * Saves a notification preferences update and returns the resulting preferences. It goes through
 * the user API when an auth token exists and through the device API for guests.
 */
package app.push

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.NotificationPreferencesResult
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate

class UpdateNotificationPreferences(
    private val repository: CopyrightItem,
    private val update: NotificationPreferencesUpdate,
) {
    suspend fun execute() = save().notificationPreferences

    private suspend fun save(): NotificationPreferencesResult {
        val token = repository.authGateway.callNonCancellable()
        return if (!token.isNullOrEmpty()) {
            repository.userApi.updateNotificationPreferences(update, LocaleList.getDefault().toLanguageTags(), token)
        } else {
            // An empty token also counts as guest; the !! throws if no device token was stored.
            val deviceToken = repository.guestModePrefs.preferences.getString("pref_device_token", null)!!
            repository.deviceService.updateNotificationPreferences(deviceToken, update, LocaleList.getDefault().toLanguageTags())
        }
    }
}
