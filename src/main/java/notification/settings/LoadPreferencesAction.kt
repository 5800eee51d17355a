/*
 * Fetches the notification preferences from the settings provider and publishes them as Loaded,
 * keeping the current canSave flag.
 */
package notification.settings

internal class LoadPreferencesAction(private val viewModel: NotificationSettingsViewModel) {
    suspend fun run() {
        val preferences = viewModel.settingsProvider.fetchNotificationPreferences()

        viewModel.uiState.value = Loaded(
            preferences = preferences,
            canSave = viewModel.uiState.value.canSave,
        )
    }
}
