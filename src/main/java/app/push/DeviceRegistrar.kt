package app.push

import android.os.LocaleList
import app.auth3.AuthGateway
import app.msc.service.DeviceService
import app.prefs.guest.GuestModePrefs
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.MscDeviceUpdate
import com.google.firebase.components.i
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class DeviceRegistrar(
    private val tokenProvider: AuthGateway,
    val deviceApi: DeviceService,
    val configuration: ConfigurationSchema,
    private val sensitiveSharedPreferences: GuestModePrefs,
) {

    private val mutex = Mutex()

    /** The context the registration calls run in (off the main thread). */
    val scope: CoroutineContext = Dispatchers.IO

    /** The preferences that hold the device token ("pref_device_token") and the pending unbind flag. */
    val sensitivePrefs: GuestModePrefs
        get() = sensitiveSharedPreferences

    /**
     * Unbinds this device from the user in [scope] (UnbindPushDevice): true when done or nothing
     * was to unbind, false when the server refused (the pending flag then stays set for a retry).
     */
    suspend fun unregisterSafely(): Boolean = withContext(scope) { UnbindPushDevice(this@DeviceRegistrar).unbind() }

    /**
     * Gets the current FCM device token and registers the device with the MSC.
     *
     * Silently returns without registering if the check run under [mutex] fails
     * or the FCM registration token cannot be retrieved.
     *
     * @param tenantId the MSC tenant identifier
     */
    suspend fun registerDevice(tenantId: String) {
        // Continues only when a device token is already stored; without one, nothing is
        // registered. The check runs under the mutex.
        if (!mutex.withLock { sensitiveSharedPreferences.preferences.contains("pref_device_token") }) return
        val authToken = i.A(tokenProvider)
        val pushToken = fetchPushToken() ?: return

        try {
            val locale = LocaleList.getDefault().toLanguageTags()
            val response = deviceApi.updateDevice(
                deviceToken = tenantId,
                mscDeviceUpdate = MscDeviceUpdate(pushToken),
                acceptLanguage = locale,
                authorization = authToken,
            )

            // Any non-success response is parsed, but only DEVICE_NOT_FOUND changes stored state.
            if (!response.isSuccessful) {
                clearStaleToken(ServerErrorParser.fromResponse(response))
            }
        } catch (e: Exception) {
            // Thrown errors go through the same DEVICE_NOT_FOUND check as failed responses.
            clearStaleToken(ServerErrorParser.fromThrowable(e))
        }
    }

    /**
     * Registers the device with the current FCM token.
     * Stores the MSC device token in [sensitiveSharedPreferences] on success.
     */
    suspend fun updateDeviceToken() {
        // Any failure, including a missing push token, leaves the stored token as it was.
        try {
            val authToken = i.A(tokenProvider)
            val pushToken = fetchPushToken() ?: return
            val request = MscDeviceUpdate(pushToken)
            val locale = LocaleList.getDefault().toLanguageTags()
            val response = deviceApi.registerDevice(request, locale, authToken)
            sensitiveSharedPreferences.preferences
                .edit()
                .putString("pref_device_token", response.deviceToken)
                .apply()
        } catch (_: Exception) {
            // Failures are ignored.
        }
    }

    /**
     * Returns null on any failure, so callers return instead of throwing.
     */
    private suspend fun fetchPushToken(): String? {
        return try {
            FirebaseMessaging.getInstance().getToken().await()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null cause or any other error code changes nothing.
     */
    private suspend fun clearStaleToken(cause: ServerError?) {
        if (cause?.errorCode == ErrorCode.DEVICE_NOT_FOUND) {
            sensitiveSharedPreferences.preferences
                .edit()
                .remove("pref_device_token")
                .apply()
            // Runs after the removal. If registering fails, the key stays absent and later
            // registerDevice calls return early.
            updateDeviceToken()
        }
    }
}
