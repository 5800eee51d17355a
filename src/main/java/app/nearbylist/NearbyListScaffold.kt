/*
 * Hosts the nearby-list navigation graph as a composable body. It collects the view model's
 * content state with lifecycle awareness, runs the detail-route effects with the recorded
 * lifecycle event and current back-stack entry, and then draws a full-size NavHost starting at
 * route "root". The event state is shared with the permission observer that writes it, and the
 * remembered ClearErrorAction lets the effects reset it.
 */
package app.nearbylist

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navgraph.RootGraphContent
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class NearbyListScaffold(
    val activity: NearbyListActivity,
    val state: MutableState<Lifecycle.Event?>,
    val navArgs: NavHostController,
    val lifecycle: State<NavBackStackEntry?>,
    val stateRaw: MutableState<Boolean>,
    val context: Context,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags report nothing new and the composer allows skipping, the previous
        // output is reused and nothing below runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentState = activity.viewModel.value.contentState.collectAsStateWithLifecycle(composer)
            val value = state.value
            val entry = lifecycle.value
            composer.startReplaceableGroup(-979766798)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks the first composition; the action is created once and stored,
            // so every recomposition passes the same callback instance to the effects.
            if (remembered == Composer.Empty) {
                remembered = ClearErrorAction(state)
                composer.updateRememberedValue(remembered)
            }
            val function = remembered as () -> Unit
            composer.endReplaceableGroup()
            NearbyListActivity.DetailRouteEffects(activity, value, entry, function, composer, 4544)
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            // The content state, nav controller, dialog flag and context go into RootGraphContent,
            // which NavHost uses as the builder for the graph's destinations.
            val currentSetBody2 = RootGraphContent(activity, contentState, navArgs, stateRaw, context, 5)
            NavHost(navArgs, "root", fillMaxSize, null, null, null, null, null, null, null, currentSetBody2, composer, 392, 0, 1016)
        }
    }
}
