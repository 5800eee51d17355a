/*
 * Renders the join-communities screen by collecting the activity view model's state and passing
 * the activity's actions into showCommunitiesTab.
 */
package app.communities.join

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunityBottomSheet
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity

/**
 * The ui-content of [JoinCommunitiesActivity].
 */
internal class JoinCommunitiesContent(private val activity: JoinCommunitiesActivity) {
    @Composable
    fun Content() {
        // Delegated property: each new value from the state flow triggers recomposition.
        val state by activity.viewModel.state.collectAsState()
        // A community click opens a bottom sheet for that id; refreshMetalsUi simply finishes the
        // activity.
        showCommunitiesTab(
            state = state,
            refreshMetalsUi = { activity.finish() },
            onCommunityClick = { id ->
                JoinCommunityBottomSheet.newInstance(id).show(activity.supportFragmentManager, "join_community")
            },
            onRefreshClick = activity.viewModel::refresh
        )

    }

}
