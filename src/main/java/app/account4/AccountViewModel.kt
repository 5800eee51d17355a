package app.account4

import androidx.lifecycle.MutableLiveData
import app.auth3.AuthGateway
import ui.state.BaseViewModel
import app.model.AppBuildInfo
import app.errors.ErrorHandler
import app.favorites.MspCache
import app.msc.service.IxsafenApi
import app.ui.event.NavigationEvent
import app.billing.result.UserProvider
import app.ui.event.BackPressed
import app.ui.event.OpenProfile
import com.quavatra.biz.api.msc.model.Msp
import app.store3.DataSource
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountViewModel(
    val mspProvider: MspCache,
    val tokenProvider: AuthGateway,
    val userProvider: UserProvider,
    val errorHandler: ErrorHandler,
    val ixsafenApi: IxsafenApi,
    val appBuildInfo: AppBuildInfo
) : BaseViewModel() {

    val accountState = MutableLiveData<Any>()

    /**
     * Starts false so nothing shows loading before the first load.
     */
    val loadingFlag = MutableLiveData(false)
    val errorLiveData = MutableLiveData<Any>()

    /**
     * Holds the banner state, or null when the user has no driving license.
     */
    val drivingLicenseLiveData = MutableLiveData<Any>()

    /** The mobility service, loaded from the cache when the verification screen starts. */
    val mspLiveData = MutableLiveData<Msp>()

    /**
     * The action button calling the mobility service (IxsafenActivity2 sets it once the service is loaded): the data
     * the screens' ActionButton shows, [errorLiveData] in the bindings.
     */
    val infoBanner get() = errorLiveData

    /** Whether the conditions screen's go button is enabled: the conditions switch is on. */
    val goButtonEnabled = MutableLiveData(false)

    /** The conditions switch was set to [tapped]. */
    fun setTapped(tapped: Boolean) {
        goButtonEnabled.value = tapped
    }

    /** Back on the verification screens goes through the navigator. */
    fun goBack() {
        postNavigation(BackPressed.INSTANCE)
    }

    /** Opens the mobility service's contact (its support hotline), as a tap on the banner does. */
    fun openMsp(msp: Msp) {
        postNavigation(OpenProfile(msp.supportHotline))
    }

    fun startVerification() {
        postNavigation(NavigationEvent(2984))
    }

    /**
     * The status screen's polling: the banner follows the stored user ([loadAccountState]), which GET user replaces
     * now and then every [POLLING_INTERVAL_MS] while the licence check is pending, so the check's decision shows.
     */
    suspend fun startPolling(): Unit = coroutineScope {
        launch { loadAccountState(this) }
        while (userProvider.queryUserAccount(DataSource.Remote)?.userData?.drivingLicense?.validation?.state ==
            UserDrivingLicenseValidation.State.PENDING) delay(POLLING_INTERVAL_MS)
    }

    companion object {
        const val POLLING_INTERVAL_MS = 3_000L
    }
}
