package app.user

import androidx.lifecycle.MutableLiveData
import app.billing.result.UserProvider
import androidx.lifecycle.viewModelScope
import app.news.ProfileUserGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class UserViewModel(
    val userProvider: UserProvider
) : BaseViewModel() {
    /**
     * Created without initial values, so both read null until something sets them.
     */
    val profileData = MutableLiveData<String>()
    val userLiveData = MutableLiveData<ProfileUserGroup?>()

    /** True while the group is being loaded again (the detail screen's pull-to-refresh). */
    val messageLiveData = MutableLiveData<Boolean>()

    private var loadJob: Job? = null

    /** Loads the shown group again from the user's account (LoadUserJob); nothing without a group. */
    fun refresh() {
        val groupId = userLiveData.value?.id ?: run { messageLiveData.value = false; return }
        messageLiveData.value = true
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadUserJob(this@UserViewModel, groupId)(this) }
    }
}
