/*
 * Fetches notification preferences from the user API when an auth token exists, or else from the
 * device API.
 */
package app.push

import android.os.LocaleList
import com.quavatra.biz.api.msc.model.NotificationPreferencesResult

class FetchNotificationPreferences(private val repository: CopyrightItem) {
    suspend fun fetch() = loadPreferences().notificationPreferences

    private suspend fun loadPreferences(): NotificationPreferencesResult {
        val token = repository.authGateway.callNonCancellable()
        return if (!token.isNullOrEmpty()) {
            repository.userApi.getNotificationPreferences(LocaleList.getDefault().toLanguageTags(), token)
        } else {
            // A null or empty token means guest mode; the !! throws if no device token was ever
            // stored.
            val deviceToken = repository.guestModePrefs.preferences.getString("pref_device_token", null)!!
            repository.deviceService.getNotificationPreferences(deviceToken, LocaleList.getDefault().toLanguageTags())
        }
    }
}
