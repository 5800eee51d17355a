package account.settings

import app.account.session.SessionStateManager
import app.account2.UserRepository
import app.billing.result.UserProvider
import app.favorites.MspCache
import androidx.lifecycle.viewModelScope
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
}
