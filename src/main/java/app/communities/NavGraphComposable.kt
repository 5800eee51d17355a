/*
 * Renders one destination of the communities navigation graph, chosen by kind: 0 binds the
 * connection list, 1 shows one connection's section, and any other kind shows its thumbnail image.
 * For kinds other than 0, the connection is found by the "id" route argument in the current list
 * state, and the screen pops back once it is not found.
 */
package app.communities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.deeplink.ui.DeferredAction
import app.ui.lifecycle2.NavigationRoute
import app.ui.screens.BindingAdapters
import app.ui.screens.ComposeScreens
import app.ui.screens.SharedUi
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

class NavGraphComposable(
    private val navController: NavHostController,
    private val connectionsState: State<ActiveState>,
    private val activity: CommunitiesActivity,
    private val kind: Int,
) {
    /**
     * Secondary constructor that fixes kind to 0 (the list) and takes its arguments in a different
     * order than the primary one.
     */
    constructor(
        activity: CommunitiesActivity,
        connectionsState: State<ActiveState>,
        navController: NavHostController,
    ) : this(navController, connectionsState, activity, 0)

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> {
                // Reading connectionsState.value during composition subscribes this composable to
                // the state, so the list recomposes on each new value.
                val currentState = connectionsState.value
                val viewModel = CommunitiesActivity.getViewModel(activity)
                // The two FinishOrDismissAction values differ: kind 0 finishes the activity, while
                // kind 1 navigates to the communities target.
                BindingAdapters.bindContent(
                    currentState,
                    FinishOrDismissAction(activity, 0),
                    NavigationRoute(navController, 7),
                    viewModel::refresh,
                    FinishOrDismissAction(activity, 1),
                )
            }

            1 -> {
                // Null when the route has no id argument, in which case find compares each
                // connection's id with null.
                val connectionId = entry.arguments?.getString("id")
                val connection = connectionsState.value
                    .connections
                    ?.find { it.id == connectionId }
                val currentConnection = connection
                // A null connections list and an id missing from the list both leave
                // currentConnection null.
                if (currentConnection != null) {
                    val viewModel = CommunitiesActivity.getViewModel(activity)
                    ComposeScreens.CommunityConnectionSection(
                        connection = currentConnection,
                        onBackClick = navController::popBackStack,
                        handler = NavigationRoute(navController, 8),
                        callback = viewModel::onPrivacyPolicyClicked,
                    )
                }
                // The connection is no longer listed, so leave this screen.
                if (currentConnection == null) {
                    // Popping inside LaunchedEffect keeps navigation out of composition itself,
                    // and the Unit key runs it once while this branch stays composed.
                    LaunchedEffect(Unit) {
                        navController.popBackStack()
                    }
                }
            }

            else -> {
                // Same lookup as kind 1, so a missing id or list also pops back.
                val connectionId = entry.arguments?.getString("id")
                val connection = connectionsState.value
                    .connections
                    ?.find { it.id == connectionId }
                val currentConnection = connection
                if (currentConnection != null) {
                    SharedUi.ThumbnailImage(
                        icon = currentConnection.icon,
                        name = currentConnection.name,
                        onBackClick = navController::popBackStack,
                        handler = DeferredAction(
                            8,
                            activity,
                            currentConnection,
                        )
                    )
                }
                // The connection is no longer listed, so leave this screen.
                if (currentConnection == null) {
                    LaunchedEffect(Unit) {
                        navController.popBackStack()
                    }
                }
            }
        }
    }
}
