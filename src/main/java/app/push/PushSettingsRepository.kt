package app.push

import com.quavatra.biz.api.msc.model.NotificationPreference
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate

/**
 * The push-notification preferences of the user (or, for a guest, of this device), as the
 * notification settings screen reads and saves them. Implemented by push.PushTokenRegistrar.
 */
interface PushSettingsRepository {
    /** The stored preferences, or null when they could not be loaded (the error is reported). */
    suspend fun fetchNotificationPreferences(): List<NotificationPreference>?

    /** Saves [update] and returns the preferences the server now holds, or null on failure. */
    suspend fun updateNotificationPreferences(update: NotificationPreferencesUpdate): List<NotificationPreference>?
}
