/*
 * Draws the search agents screen from a ParkingUiState and passes every user action to the
 * caller's lambdas, keeping no state of its own. Which rows show their route and delete button
 * comes only from the state's expanded ids, so toggling a row is up to the caller: it maps
 * onItemTapped's identifier to a new state. The notification switch, spinner and list are stacked
 * in one column, each shown or hidden by the state alone.
 */
package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R
import ridesharing.searchagents.LoadedViewState
import ridesharing.searchagents.LoadingViewState
import ridesharing.searchagents.ParkingUiState
import ridesharing.searchagents.RefreshingViewState
import ridesharing.searchagents.SearchAgent

/**
 * The user's ride-sharing search agents in their plainest form: the agents' push-notification switch, one row per
 * agent (tapping it shows its route and the delete action, its title opens the matching rides), refresh, create and
 * back. A progress indicator shows before the first load and during a refresh.
 */
@Composable
fun SearchAgentsScreen(
    state: ParkingUiState,
    onRefreshRequested: () -> Unit,
    onBackPressed: () -> Unit,
    onItemTapped: (String) -> Unit,
    onAgentDelete: (SearchAgent) -> Unit,
    onCreateNewButtonTapped: () -> Unit,
    onLabelTapped: (SearchAgent) -> Unit,
    onNotificationsToggle: (Boolean) -> Unit,
) {
    // Only LoadedViewState carries expanded ids; every other state gives an empty set, so all rows
    // are collapsed while loading or refreshing.
    val expandedIds = (state as? LoadedViewState)?.expandedIds.orEmpty()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                },
                actions = {
                    IconButton(onClick = onRefreshRequested) { Icon(Icons.Default.Refresh, contentDescription = null) }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onCreateNewButtonTapped) { Icon(Icons.Default.Add, contentDescription = null) }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Hidden while notification is null, as in LoadingViewState, which passes null for
            // both fields.
            state.notification?.let { notification ->
                Row(
                    Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(stringResource(R.string.search_agents_notifications))
                    // The switch shows pushEnabled from the state; a toggle only reports the new
                    // value, so the switch stays as it is until the state is replaced with an
                    // updated preference.
                    Switch(checked = notification.pushEnabled, onCheckedChange = onNotificationsToggle)
                }
                Divider()
            }
            // The spinner sits above the list instead of replacing it, so during a refresh the
            // agents already held stay visible.
            if (state is LoadingViewState || state is RefreshingViewState) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Agents are null before the first load; orEmpty draws an empty list then.
                items(state.agents.orEmpty()) { agent ->
                    Column(Modifier.fillMaxWidth().clickable { onItemTapped(agent.identifier) }.padding(16.dp)) {
                        // The title's own clickable is nested inside the row's, so a tap on the
                        // title calls onLabelTapped and does not also call onItemTapped.
                        Text(agent.title, Modifier.clickable { onLabelTapped(agent) })
                        if (agent.identifier in expandedIds) {
                            // Each stop falls back from its name to its address name to an empty
                            // string, so an agent with no origin name still shows text such as " →
                            // Station".
                            Text("${agent.origin?.name ?: agent.origin?.address?.name ?: ""} → " +
                                (agent.destination?.name ?: agent.destination?.address?.name ?: ""))
                            // Delete passes the whole agent rather than its identifier.
                            TextButton(onClick = { onAgentDelete(agent) }) { Text(stringResource(R.string.action_delete)) }
                        }
                    }
                    Divider()
                }
            }
        }
    }
}
