/*
 * Sends a pending unbind for the stored device token and clears the pending flag once it is done.
 * Returns true when nothing is pending, on success, or when the server does not know the device;
 * other failures return false and leave the flag set.
 */
package app.push

import android.os.LocaleList
import kotlin.coroutines.cancellation.CancellationException
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.ErrorCode

class UnbindPushDevice(private val pushManager: DeviceRegistrar) {

    suspend fun unbind(): Boolean {
        if (!pushManager.configuration.push.enabled) return true
        val prefs = pushManager.sensitivePrefs.preferences
        if (!prefs.getBoolean("pref_pending_unbind", false) || prefs.getString("pref_device_token", null) == null) return true
        return try {
            pushManager.deviceApi.unbindDevice(prefs.getString("pref_device_token", null)!!, LocaleList.getDefault().toLanguageTags())
                .also { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
            prefs.edit().putBoolean("pref_pending_unbind", false).apply()
            true
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            when (ServerErrorParser.fromThrowable(exception)?.errorCode) {
                // The server has no such device, so the token is dropped as well and the unbind
                // counts as done.
                ErrorCode.DEVICE_NOT_FOUND -> {
                    prefs.edit().remove("pref_device_token").apply()
                    prefs.edit().putBoolean("pref_pending_unbind", false).apply()
                    true
                }
                else -> false
            }
        }
    }
}
