/*
 * Renders two action cards that share a title, chosen by kind. Kind 0 uses fixed texts and the
 * noConnectionContent handler, and its back action refreshes and navigates to community_list.
 * Other kinds use declinedContent and pick their texts by the is_not_declinable route argument,
 * and their back action refreshes and pops the back stack.
 */
package app.communities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.SharedUi
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity

class ScreenComposable(
    private val activity: CommunitiesActivity,
    private val navController: NavHostController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (kind) {
            0 -> {
                SharedUi.ActionCard(
                    title = stringResource(2131886317),
                    onBackClick = BackNavigationAction(activity, navController, 0),
                    handler = ProductSelectionViewState.noConnectionContent,
                    context = stringResource(2131888210),
                    state = stringResource(2131888209),
                )
            }

            else -> {
                // If the entry has no arguments this is false, and Bundle.getBoolean also gives
                // false for a missing key. Both cases pick the second resource of each pair below.
                val showBack = entry.arguments?.getBoolean("is_not_declinable") ?: false
                SharedUi.ActionCard(
                    title = stringResource(2131886317),
                    onBackClick = BackNavigationAction(activity, navController, 1),
                    handler = ProductSelectionViewState.declinedContent,
                    context = stringResource(
                        if (showBack) {
                            2131888207
                        } else {
                            2131886943
                        }
                    ),
                    state = stringResource(
                        if (showBack) {
                            2131888206
                        } else {
                            2131886846
                        }
                    ),
                )
            }
        }
    }
}
