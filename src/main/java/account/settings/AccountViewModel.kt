package account.settings

import I4.SessionStateManager
import U6.UserRepository
import V4.UserProvider
import W4.MspCache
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
     * Holds BuildSectionsContinuation until the first user emission arrives.
     */
    val mutableState: MutableStateFlow<AccountUiState> = MutableStateFlow(BuildSectionsContinuation)
    val state: StateFlow<AccountUiState> = mutableState

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            (userProvider as UserRepository).observeUser().collect(AccountStateCollector(this@AccountViewModel))
        }
    }
}
