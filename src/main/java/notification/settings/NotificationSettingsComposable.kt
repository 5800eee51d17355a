/*
 * Renders the notification settings screen by collecting the view model's state flow and handing
 * it to TopBar, together with the view model's handlers and a back action that finishes the
 * activity.
 */
package notification.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.compose.util.TopBar
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.notification.NotificationSettingsActivity

@Composable
fun GenericListControlsNav(activity: NotificationSettingsActivity) {
    val viewModel = activity.viewModel
    // collectAsState recomposes this function on every new state, such as Loaded after loading or
    // saving.
    val state by viewModel.uiStateFlow.collectAsState()

    TopBar(
        state = state,
        onNavigateBack = { activity.finish() },
        onSaveClicked = viewModel::onSaveClicked,
        onGoToSystemNotificationsClicked = viewModel::onGoToSystemNotificationsClicked,
        onUserChangedSettings = viewModel::onUserChangedSettings
    )
}
