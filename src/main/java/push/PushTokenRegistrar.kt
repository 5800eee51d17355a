package push

import app.auth3.AuthGateway
import app.errors.ErrorHandler
import app.msc.service.DeviceService
import app.msc.service.UserApi
import app.prefs.guest.GuestModePrefs
import app.push.FetchNotificationPreferences
import app.push.PushSettingsRepository
import app.push.UpdateNotificationPreferences
import com.quavatra.biz.api.msc.model.NotificationPreference
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate

/**
 * The notification preferences behind the settings screen: a signed-in user's through the user
 * endpoints, a guest's through the device endpoints with the stored device token (see
 * FetchNotificationPreferences / UpdateNotificationPreferences). Failures go to [errorHandler] and
 * give null.
 */
class PushTokenRegistrar(
    val userApi: UserApi,
    val deviceService: DeviceService,
    val authGateway: AuthGateway,
    val errorHandler: ErrorHandler,
    val guestModePrefs: GuestModePrefs,
) : PushSettingsRepository {

    override suspend fun fetchNotificationPreferences(): List<NotificationPreference>? =
        errorHandler.callSafely(null) { FetchNotificationPreferences(this).fetch() }

    override suspend fun updateNotificationPreferences(update: NotificationPreferencesUpdate): List<NotificationPreference>? =
        errorHandler.callSafely(null) { UpdateNotificationPreferences(this, update).execute() }
}
