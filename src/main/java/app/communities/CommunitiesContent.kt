/*
 * Root composable of the communities screen. It reads the view model from the activity, collects
 * its communities flow as Compose state, starts three collectors, and hosts the navigation graph,
 * which starts on the community_list route.
 */
package app.communities

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

@Composable
fun CommunitiesContent(activity: CommunitiesActivity) {
    val navController = rememberNavController()
    val viewModel : CommunityViewModel = CommunitiesActivity.getViewModel(activity)
    val connectionsState = viewModel.communitiesFlow.collectAsState()
    // Each effect is keyed on Unit, so its collector starts once when this enters composition and
    // is cancelled when it leaves. The three effects run side by side.
    LaunchedEffect(Unit, block = {
        InitialLoadJob(
            activity = activity,
        ).run()
    })
    LaunchedEffect(Unit, block = {
        ObserveNavigationJob(
            navController = navController,
            activity = activity,
        ).run()
    })

    LaunchedEffect(Unit, block = {
        ObserveErrorsJob(
            navController = navController,
            activity = activity,
        ).run()
    })

    NavHost(
        navController = navController,
        startDestination = "community_list",
        modifier = Modifier.background(Color.Gray),
        builder = { communitiesGraph(activity, connectionsState, navController) },
    )
}
