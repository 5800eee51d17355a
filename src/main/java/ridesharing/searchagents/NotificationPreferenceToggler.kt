/*
 * Switches push delivery for the shown notification preference by sending every fetched preference
 * back with only that one changed, then puts the server's answer for that code into the screen
 * state.
 */
package ridesharing.searchagents

import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate
import com.quavatra.biz.api.msc.model.NotificationPreferencesUpdate

class NotificationPreferenceToggler(
    private val viewModel: SearchAgentsViewModel,
    private val pushEnabled: Boolean,
) {
    suspend fun run() {
        val notificationSettings = viewModel.settingsProvider
        val updatedPreference = viewModel.viewState.value.notification ?: return
        // A null fetch ends the run with nothing sent or changed.
        val preferenceUpdates = notificationSettings.fetchNotificationPreferences()?.map {
            NotificationPreferenceUpdate(
                code = it.code,
                pushEnabled = if (it.code == updatedPreference.code) pushEnabled else it.pushEnabled,
            )
        } ?: return
        // The stored preference is taken from the server's answer to the update.
        val notification = notificationSettings.updateNotificationPreferences(
            NotificationPreferencesUpdate(preferenceUpdates)
        )?.find {
            it.code == updatedPreference.code
        }?.let { preference ->
            NotificationPreferenceUpdate(
                code = preference.code,
                pushEnabled = preference.pushEnabled,
            )
        }
        val viewStateFlow = viewModel.viewStateFlow
        // The state is read again after the network calls. Loaded and refreshing states take the
        // answer, which is null if the server returned nothing for that code, and other states are
        // left unchanged.
        viewStateFlow.value = when (val state = viewStateFlow.value) {
            is LoadedViewState -> loadedNotificationCopier(state, notification)

            is RefreshingViewState -> refreshNotificationCopier(state, notification)

            else -> state
        }
    }
}
