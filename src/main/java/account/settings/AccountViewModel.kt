package account.settings

import app.account.session.SessionStateManager
import app.account2.UserRepository
import app.billing.result.UserProvider
import app.favorites.MspCache
import androidx.lifecycle.viewModelScope
import app.ui.event.OpenProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

class AccountViewModel(
    val userProvider: UserProvider,
    val mspProvider: MspCache,
    val appStateProvider: SessionStateManager,
) : BaseViewModel() {
    /**
     * Holds InitialAccountState until the first user emission arrives.
     */
    val mutableState: MutableStateFlow<AccountUiState> = MutableStateFlow(InitialAccountState)
    val state: StateFlow<AccountUiState> = mutableState

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            (userProvider as UserRepository).observeUser().collect(AccountStateCollector(this@AccountViewModel))
        }
    }

    /**
     * The screen's delete action (confirmed by the user): the screen shows it deleting while the closure is requested
     * (PUT user/requestClosure); the account the server then holds goes to the user cache, whose emission gives the
     * screen its new state (closure requested). A failed request shows the default message and the screen as it was.
     */
    fun onDeleteAccountClicked() {
        val before = state.value
        mutableState.value = DeletingAccountState(before.accountState, before.mspSupportHotline, before.mspTitle)
        viewModelScope.launch {
            val repository = userProvider as UserRepository
            val account = runCatching { repository.requestClosure() }.getOrNull()
            if (account != null) {
                repository.userCache.writeValue(account)
            } else {
                mutableState.value = before
                showDefaultSnackbar()
            }
        }
    }

    /** The screen's call-support action: the dialer with the MSP's support hotline. */
    fun onCallSupportClicked() {
        postNavigation(OpenProfile(state.value.mspSupportHotline))
    }
}
