/*
 * Sets up the nearby list screen as a top-level composable. It creates the navigation controller
 * and observes its current back-stack entry, then remembers two states that survive recomposition:
 * the last lifecycle event, starting at null, and a dialog flag, starting at false. It registers a
 * lifecycle observer that fills the event state on start and renders the scaffold inside the app
 * theme. The same state objects go to both the observer and the scaffold, which is how the
 * observer's writes reach the effects and the graph.
 */
package app.nearbylist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigator
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.lifecycle.LifecycleEventEffect
import app.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import androidx.compose.runtime.internal.composableLambda

class NearbyListScreen(
    val activity: NearbyListActivity,
    val tspId: String,
    val tspTitle: String,
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val navController = rememberNavController(arrayOf<Navigator<*>>(), composer)
            val backStackEntry = navController.currentBackStackEntryAsState(composer)
            // Each remembered slot sits in its own replaceable group with a fixed key, so the two
            // states keep their identity across recompositions.
            composer.startReplaceableGroup(1241497093)
            var rememberedEvent = composer.rememberedValue()
            if (rememberedEvent == Composer.Empty) {
                rememberedEvent = mutableStateOf<Lifecycle.Event?>(null, structuralEqualityPolicy())
                composer.updateRememberedValue(rememberedEvent)
            }
            val eventState = rememberedEvent as MutableState<Lifecycle.Event?>
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1241500806)
            var rememberedDialog = composer.rememberedValue()
            if (rememberedDialog == Composer.Empty) {
                rememberedDialog = mutableStateOf(false, structuralEqualityPolicy())
                composer.updateRememberedValue(rememberedDialog)
            }
            val dialogState = rememberedDialog as MutableState<Boolean>
            composer.endReplaceableGroup()
            val context = composer.consume(LocalContext)
            // The observer receives tspId and tspTitle so that the refresh it launches can search
            // and show a loading title with them.
            LifecycleEventEffect.observe(NearbyListPermissionObserver(eventState, activity, tspId, tspTitle), composer, 0)
            // Wrapping the scaffold in composableLambda gives it its own recomposition scope, so
            // changes to the states it reads recompose it without rerunning this setup.
            AppTheme.wrap(
                false,
                composableLambda(composer, -563796379, true, NearbyListScaffold(activity, eventState, navController, backStackEntry, dialogState, context)),
                composer,
                48
            )
        }
    }
}
