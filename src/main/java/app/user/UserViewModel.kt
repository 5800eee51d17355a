package app.user

import androidx.lifecycle.MutableLiveData
import app.billing.result.UserProvider
import ui.state.BaseViewModel

class UserViewModel(
    val userProvider: UserProvider
) : BaseViewModel() {
    /**
     * Created without initial values, so both read null until something sets them.
     */
    val profileData = MutableLiveData<String>()
    val userLiveData = MutableLiveData<String>()
}
