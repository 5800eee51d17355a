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

    fun startVerification() {
        postNavigation(NavigationEvent(2984))
    }
}
