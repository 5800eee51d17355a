/*
 * Bundles the session's providers with mutable session values, including a timestamp, a retry
 * count and a session key, for helper classes such as the time emitter and user refresher. Events
 * are written to channel and read through flow.
 */
package app.lifecycle

import androidx.lifecycle.MutableLiveData
import app.auth3.AuthGateway
import app.billing.result.UserProvider
import app.favorites.MspCache
import app.favorites.NtpClockProvider
import app.model.AppBuildInfo
import app.prefs.guest.GuestModePrefs
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
class SessionViewModel(
    val mspProvider: MspCache,
    val userProvider: UserProvider,
    val tokenProvider: AuthGateway,
    val appBuildInfo: AppBuildInfo,
    val trustedTimeProvider: NtpClockProvider,
    val sensitiveSharedPreferences: GuestModePrefs
) : BaseViewModel() {
    var timestamp: Long? = null
    var retryCount = 0
    var sessionKey: String? = null

    /**
     * Has no replay or buffer, so an emitted value reaches only the collectors active at that
     * moment.
     */
    val channel: MutableSharedFlow<Any> = MutableSharedFlow()
    val statusLive = MutableLiveData<Any>()
    val errorLive = MutableLiveData<Any>()
    val flow = channel.asSharedFlow()
}
