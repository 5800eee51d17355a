package notification.settings

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.core.AppContext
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

    /** Saves the shown preferences (the screen's Save button); the state is Saving until the server answers. */
    fun onSaveClicked() {
        uiState.value = Saving(uiState.value.preferences, uiState.value.canSave)
        viewModelScope.launch { SavePreferencesAction(this@NotificationSettingsViewModel).run() }
    }

    /** The user switched the push notifications of the preference [code]; the change can then be saved. */
    fun onUserChangedSettings(code: String, enabled: Boolean) {
        val preferences = uiState.value.preferences ?: return
        uiState.value = Loaded(preferences.map { if (it.code == code) it.copy(pushEnabled = enabled) else it }, true)
    }

    /** Opens the system's notification settings of the app. */
    fun onGoToSystemNotificationsClicked() {
        AppContext.context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, AppContext.context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

}
