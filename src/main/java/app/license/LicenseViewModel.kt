package app.license

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import app.account.session.AccountSessionManager
import app.billing.result.UserProvider
import app.input.InputState
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation.Problems
import ui.state.BaseViewModel

class LicenseViewModel(
    internal val userProvider: UserProvider,
    internal val authenticationService: AccountSessionManager,
    internal val phoneUtil: InputState
) : BaseViewModel() {

    /**
     * With Void as the type, only null can be posted, so observers receive a signal rather than
     * data.
     */
    val loading = MutableLiveData<Void>()

    var currentUser: UserAccount? = null

    /** The running collection of the user ([collectUser]); a new one replaces it. */
    internal var userJob: Job? = null
    val phoneNumber = MutableLiveData<Void>()

    /**
     * Starts hidden, overriding the class default of visible = true.
     */
    val licenseState = MutableLiveData(DriverLicenseState(visible = false))

    val dialogEvents = MutableLiveData<Event<Void?>>()

    val problems = MutableLiveData<List<Problems>>()

    /**
     * Same instance as problems, not a copy. Posting to either updates both.
     */
    val problemsLiveData = problems

    /** The user's data as label/value rows for the account screen; filled by [UserCollectCoroutine]. */
    val userDataItems = MutableLiveData<List<UserDataItem>>()
}
