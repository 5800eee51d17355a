package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.AccountProvider
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.map.bridge.CoroutineUtils
import app.map.bridge.Job
import app.map.bridge.JobHandle
import ui.state.BaseViewModel

class AuthViewModel(
    val authService: AccountSessionManager,
    val stateProvider: SessionStateManager,
    val accountProvider: AccountProvider
) : BaseViewModel() {
    val loginResult: MutableLiveData<LoginResult?> = MutableLiveData<LoginResult?>()
    val inProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val statusMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    var job: Job? = null
    var refreshJob: JobHandle? = null
    /**
     * Starts a session refresh unless one is already marked as running.
     */
    fun refreshSession() {
        // Ignore repeated requests while a refresh is running
        if (inProgress.getValue() == true) return
        // Set before launching, so a second call arriving before the coroutine starts is already
        // rejected by the check above.
        inProgress.setValue(true)

        // Launched in viewModelScope, so the work ends when the view model is cleared.
        CoroutineUtils
            .launch(
                viewModelScope, null, null, CollectAndNotify(this, null), 3
            )
    }
}
