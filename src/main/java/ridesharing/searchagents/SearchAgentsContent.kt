/*
 * Draws the search agents screen from the view model's state and passes each user action to the
 * view model or the activity. Agent and community updates are collected only between a resume and
 * the pause that follows it.
 */
package ridesharing.searchagents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.list.SearchAgentsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.settings2.LifecycleEventEffect
import app.ui.event.CreateEditSearchAgent
import screen.SearchAgentsScreen

@Composable
fun SearchAgentsContent(activity: SearchAgentsActivity) {
    // Recomposes the screen whenever the view model publishes a new state.
    val viewState by activity.viewModel.viewState.collectAsState()

    // Kept across recompositions so the pause handler can cancel the job the last resume started.
    val loadJob = remember { mutableStateOf<Job?>(null) }
    LifecycleEventEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Launched in viewModelScope and cancelled on pause, so only one load runs at a time.
            loadJob.value = activity.viewModel.viewModelScope.launch { SearchAgentsLoader(activity.viewModel).load() }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // Null before the first resume, in which case there is nothing to cancel.
            loadJob.value?.cancel()
        }
    }

    SearchAgentsScreen(
        state = viewState,
        onRefreshRequested = activity.viewModel::refresh,
        onBackPressed = { activity.finish() },
        onItemTapped = activity.viewModel::toggleExpandedState,
        onAgentDelete = { activity.deleteAgent(it) },
        onCreateNewButtonTapped = { activity.navigator.navigate(CreateEditSearchAgent()) },
        onLabelTapped = { activity.onSearchAgentLabelTapped(it) },
        onNotificationsToggle = activity.viewModel::toggleNotification,
    )
}
