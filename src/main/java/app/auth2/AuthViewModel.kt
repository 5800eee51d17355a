package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.AccountProvider
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import ui.state.BaseViewModel

class AuthViewModel(
    val authService: AccountSessionManager,
    val stateProvider: SessionStateManager,
    val accountProvider: AccountProvider
) : BaseViewModel() {
    val inProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val statusMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    /** Shows the second action (ActionBarBinding: a Boolean). */
    val loginResult: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    var navigator: Job? = null
    var refreshJob: Job? = null
    /** The address the verification e-mail went to (the activity's "extra_email_address"). */
    val emailAddress: MutableLiveData<String?> = MutableLiveData<String?>()

    /** Checks the account state every 5 s until the e-mail is confirmed (PeriodicRefresh). */
    suspend fun initPeriodicRefresh() = PeriodicRefresh(this)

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
        viewModelScope.launch { CollectAndNotify(this@AuthViewModel) }
    }
}
