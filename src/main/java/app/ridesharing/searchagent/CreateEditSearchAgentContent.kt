/*
 * Renders SearchAgentEditor from the activity view model's readOnlyState, recomposing whenever
 * that state changes, and runs SearchAgentSaveAction once when the content first appears.
 */
package app.ridesharing.searchagent

import app.compose.util.AppTheme
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity

@Composable
fun CreateEditSearchAgentContent(
    activity: CreateEditSearchAgentActivity,
    enabled: Boolean?,
    launcher: ActivityResultLauncher<Intent>?
) {
    val state = activity.viewModel.readOnlyState.collectAsState()
    // The Unit key runs the action once, when the content enters composition. It is not restarted
    // on recomposition.
    LaunchedEffect(Unit) { SearchAgentSaveAction(activity, enabled)() }
    AppTheme(false) { SearchAgentEditor(activity, state.value) }
}
