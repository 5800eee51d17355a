/*
 * Builds the communities navigation graph around one shared connections State. The list route
 * opens details by connection id, details leads to the confirm route, and two result routes end a
 * decline. Both id routes look up their connection through WithConnection in the current list, so
 * a connection that leaves the list after a refresh pops its screen. Work started from these
 * screens, loading a privacy policy or declining, runs in the activity view model's
 * viewModelScope, so it outlives the composable that launched it.
 */
package app.communities

import android.graphics.BitmapFactory
import app.communities.join.CommunityIcon
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity
import com.quavatra.biz.api.msc.model.CommunityConnection
import kotlinx.coroutines.launch

/**
 * The routes of the communities screen (CommunitiesContent's NavHost): the connected communities ("community_list"),
 * one community ("community_details?id="), the confirmation to leave it ("confirm_disconnect?id=", which declines the
 * connection), and the results the view model's flows navigate to ("disconnect_success",
 * "disconnect_error?is_not_declinable=").
 */
internal fun NavGraphBuilder.communitiesGraph(
    activity: CommunitiesActivity,
    connectionsState: State<PagedState>,
    navController: NavHostController,
) {
    // The start route reads connectionsState.value on every recomposition, so list updates redraw
    // it; back here finishes the activity instead of popping a route.
    composable("community_list") {
        CommunityListScreen(
            state = connectionsState.value,
            onBack = { activity.finish() },
            onCommunityClick = { navController.navigate("community_details?id=${it.id}") },
        )
    }
    // The id is an optional query argument declared nullable, so the route also matches without
    // it; WithConnection then looks the id up in the current list.
    composable(
        "community_details?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType; nullable = true }),
    ) { entry ->
        WithConnection(connectionsState, entry.arguments?.getString("id"), navController) { connection ->
            val viewModel = CommunitiesActivity.getViewModel(activity)
            // Each privacy-policy tap launches a new PrivacyPolicyLoader for that file and
            // connection; nothing here stops repeated taps from starting repeated loads.
            CommunityDetailsScreen(
                connection = connection,
                onBack = { navController.popBackStack() },
                onPrivacyPolicyClick = { fileName ->
                    viewModel.viewModelScope.launch { PrivacyPolicyLoader(viewModel, fileName, connection.id).load() }
                },
                onDisconnectClick = { navController.navigate("confirm_disconnect?id=${connection.id}") },
            )
        }
    }
    // Uses the same nullable id argument and lookup as the details route, so confirming is only
    // offered for a connection that is still listed.
    composable(
        "confirm_disconnect?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType; nullable = true }),
    ) { entry ->
        WithConnection(connectionsState, entry.arguments?.getString("id"), navController) { connection ->
            val viewModel = CommunitiesActivity.getViewModel(activity)
            // The confirm button only launches FetchConnectionsJob; this screen does not navigate
            // away by itself.
            ConfirmDisconnectScreen(
                connection = connection,
                onBack = { navController.popBackStack() },
                // The result comes back on userRefreshFlow / refreshRequestFlow (ObserveNavigationJob, ObserveErrorsJob).
                onConfirm = { viewModel.viewModelScope.launch { FetchConnectionsJob(viewModel, connection.id).run() } },
            )
        }
    }
    // Success page of a decline; its Next button runs BackNavigationAction with kind 0.
    composable("disconnect_success") {
        ResultScreen(
            title = stringResource(R.string.community_no_connection_state),
            message = stringResource(R.string.community_no_connection_context),
            onNext = BackNavigationAction(activity, navController, 0),
        )
    }
    // is_not_declinable is a Boolean defaulting to false, so a bare "disconnect_error" route shows
    // the decline-message and generic-error texts.
    composable(
        "disconnect_error?is_not_declinable={is_not_declinable}",
        arguments = listOf(navArgument("is_not_declinable") { type = NavType.BoolType; defaultValue = false }),
    ) { entry ->
        val notDeclinable = entry.arguments?.getBoolean("is_not_declinable") ?: false
        // true picks the back title and subtitle, false the decline message and generic error;
        // Next runs BackNavigationAction with kind 1.
        ResultScreen(
            title = stringResource(
                if (notDeclinable) R.string.community_screen_title_back else R.string.community_invite_decline_message
            ),
            message = stringResource(
                if (notDeclinable) R.string.community_screen_subtitle_back else R.string.error_generic
            ),
            onNext = BackNavigationAction(activity, navController, 1),
        )
    }
}

/** Shows [content] for the listed connection [id]; when it is no longer listed, leaves the screen. */
@Composable
private fun WithConnection(
    connectionsState: State<PagedState>,
    id: String?,
    navController: NavHostController,
    content: @Composable (CommunityConnection) -> Unit,
) {
    // The items list is cast unchecked to CommunityConnection; a null list yields null here and
    // takes the pop branch. find returns the first match, so with duplicate ids the first one is
    // shown.
    @Suppress("UNCHECKED_CAST")
    val connection = (connectionsState.value.items as List<CommunityConnection>?)?.find { it.id == id }
    if (connection != null) {
        content(connection)
    } else {
        // Keyed on id, the pop runs once per id while the connection is missing, rather than being
        // issued again on every recomposition.
        LaunchedEffect(id) { navController.popBackStack() }
    }
}

/**
 * Shared frame of the list, details and confirm screens: a top bar with the title and a text back
 * button, and the content in a column padded by the scaffold's insets.
 */
@Composable
private fun CommunitiesScaffold(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } },
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) { content() }
    }
}

/** The connected communities; progress while loading or refreshing, a notice when there are none. */
@Composable
private fun CommunityListScreen(
    state: PagedState,
    onBack: () -> Unit,
    onCommunityClick: (CommunityConnection) -> Unit,
) {
    CommunitiesScaffold(stringResource(R.string.community_connection_title), onBack) {
        // Progress shows both on the first load and during a user refresh; the state's items are
        // still listed below it.
        if (state is LoadingState || state is UserRefresh) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        @Suppress("UNCHECKED_CAST")
        val communities = state.items as List<CommunityConnection>?
        if (state is Loaded && communities.isNullOrEmpty()) {
            // The empty notice needs a Loaded state, so a load with no items yet shows only the
            // progress bar, not the notice.
            Text(stringResource(R.string.community_empty_state), modifier = Modifier.padding(16.dp))
        }
        LazyColumn {
            // A null items list renders as an empty list through orEmpty.
            items(communities.orEmpty()) { community ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onCommunityClick(community) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The whole row is clickable and opens the details of this connection.
                    CommunityIcon(community.icon)
                    Text(community.name, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(start = 16.dp))
                }
                Divider()
            }
        }
    }
}

/** One community: its icon, name and invitation text, its privacy policy when it has one, and the way to leave it. */
@Composable
private fun CommunityDetailsScreen(
    connection: CommunityConnection,
    onBack: () -> Unit,
    onPrivacyPolicyClick: (String) -> Unit,
    onDisconnectClick: () -> Unit,
) {
    CommunitiesScaffold(stringResource(R.string.community_screen_header), onBack) {
        Column(modifier = Modifier.padding(16.dp)) {
            CommunityIcon(connection.icon)
            Text(connection.name, style = MaterialTheme.typography.h6)
            // The invitation message is always shown; the privacy-policy button appears only when
            // the invitation has a file reference.
            Text(connection.invitation.message, style = MaterialTheme.typography.body2)
            connection.invitation.privacyPolicyFileReference?.let { fileName ->
                TextButton(onClick = { onPrivacyPolicyClick(fileName) }) {
                    Text(stringResource(R.string.community_privacy_policy))
                }
            }
            // Only navigates to the confirm route; the decline itself starts there.
            Button(onClick = onDisconnectClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.community_join_decline))
            }
        }
    }
}

/** Asks before the connection to [connection] is declined. */
@Composable
private fun ConfirmDisconnectScreen(connection: CommunityConnection, onBack: () -> Unit, onConfirm: () -> Unit) {
    // The confirmation is titled with the community's name instead of a fixed header.
    CommunitiesScaffold(connection.name, onBack) {
        Column(modifier = Modifier.padding(16.dp)) {
            CommunityIcon(connection.icon)
            Text(connection.name, style = MaterialTheme.typography.h6)
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.action_confirm))
            }
        }
    }
}

/** The outcome of a decline: [title], [message] and "Next" ([onNext]). */
@Composable
private fun ResultScreen(title: String, message: String, onNext: () -> Unit) {
    // No top bar or back button of its own, so Next is the only button that leaves the result
    // page.
    Scaffold { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.h6)
            Text(message, style = MaterialTheme.typography.body2, modifier = Modifier.padding(top = 8.dp))
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.action_next))
            }
        }
    }
}
