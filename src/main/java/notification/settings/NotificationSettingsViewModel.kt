package notification.settings

import androidx.lifecycle.viewModelScope
import app.push.PushSettingsRepository
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    val settingsProvider: PushSettingsRepository
) : BaseViewModel() {
    val uiState = MutableStateFlow<NotificationSettingsState>(LoadingState)
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Loading starts at creation and is cancelled with viewModelScope. Until the fetch
        // returns, the state stays LoadingState.
        viewModelScope.launch {
            LoadPreferencesAction(this@NotificationSettingsViewModel).run()
        }
    }

}
