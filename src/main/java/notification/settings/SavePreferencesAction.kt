/*
 * Sends the preferences held in the view model's current state to the settings provider and
 * replaces the state with the server's answer.
 */
package notification.settings

import app.ui.event.Confirm
import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate

internal class SavePreferencesAction(private val viewModel: NotificationSettingsViewModel) {
    suspend fun run() {
        val preferenceUpdates = viewModel.uiState.value.preferences
            ?.map { NotificationPreferenceUpdate(it.code, it.pushEnabled) }

        // Null preferences mean none were loaded; the state leaves Saving as Loaded and keeps its
        // canSave.
        if (preferenceUpdates == null) {
            viewModel.showDefaultSnackbar()
            viewModel.uiState.value = Loaded(
                preferences = viewModel.uiState.value.preferences,
                canSave = viewModel.uiState.value.canSave,
            )
            return
        }

        val newPreferences = NotificationPreferencesUpdate(preferenceUpdates)
        val updatedPreferences = viewModel.settingsProvider.updateNotificationPreferences(newPreferences)

        // canSave turns false because the shown preferences now match the saved ones; a Confirm
        // navigation event follows.
        viewModel.uiState.value = Loaded(
            preferences = updatedPreferences,
            canSave = false,
        )
        viewModel.postNavigation(Confirm.INSTANCE)
    }
}
