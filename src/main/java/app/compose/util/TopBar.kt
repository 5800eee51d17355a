/*
 * Draws the notification settings screen from a NotificationSettingsState and holds no state of
 * its own. While the preferences are null it shows only a centred spinner. Otherwise it shows a
 * scrolling column with one row per preference, followed by Save and a system-settings link.
 * Switch changes go out through onUserChangedSettings, keyed by the preference code. Each switch
 * shows preference.pushEnabled, so the caller must write the change back into the state for the
 * switch to move.
 */
package app.compose.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R
import notification.settings.NotificationSettingsState

/**
 * The notification settings screen: each notification preference (name, description, a push switch that reports
 * the change by the preference's code), Save, and a link to the system's notification settings of the app. A
 * progress indicator until the preferences are loaded.
 */
@Composable
fun TopBar(
    state: NotificationSettingsState,
    onNavigateBack: () -> Unit,
    onSaveClicked: () -> Unit,
    onGoToSystemNotificationsClicked: () -> Unit,
    onUserChangedSettings: (String, Boolean) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_notification_settings)) },
                navigationIcon = { TextButton(onClick = onNavigateBack) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        val preferences = state.preferences
        if (preferences == null) {
            Column(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.padding(24.dp))
            }
            // Returning from the content lambda skips the preference list, Save and the system
            // link until the preferences arrive.
            return@Scaffold
        }
        // Padding comes before verticalScroll, so the 12 dp inset stays fixed while the content
        // scrolls inside it; an empty list leaves only Save and the link.
        Column(Modifier.padding(padding).padding(12.dp).verticalScroll(rememberScrollState())) {
            preferences.forEach { preference ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Weight 1 gives the texts all the width the switch leaves, which keeps each
                    // switch at the end of its row.
                    Column(Modifier.weight(1f)) {
                        Text(preference.name, style = MaterialTheme.typography.subtitle1)
                        Text(preference.description, style = MaterialTheme.typography.body2)
                    }
                    Switch(
                        checked = preference.pushEnabled,
                        onCheckedChange = { enabled -> onUserChangedSettings(preference.code, enabled) }
                    )
                }
            }
            // Whether Save is enabled comes only from state.canSave; the screen does not compare
            // the switches with any saved values itself.
            Button(onClick = onSaveClicked, enabled = state.canSave, modifier = Modifier.padding(top = 6.dp)) {
                Text(stringResource(R.string.save))
            }
            TextButton(onClick = onGoToSystemNotificationsClicked) { Text(stringResource(R.string.settings_shortcut_primary)) }
        }
    }
}
