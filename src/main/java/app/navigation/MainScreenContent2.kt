/*
 * Builds the main screen as a Scaffold whose bottom bar and navigation host share one nav
 * controller. They are fed by the view model's content, bottom bar and UI state flows, which are
 * collected only while the lifecycle is at least started. Lifecycle events go into one remembered
 * state holder. That holder is handed both to the effect that observes events and to the action
 * run with the current back stack entry.
 */
package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.ui.lifecycle2.LifecycleEffect as LifecycleEffects
import app.settings2.LifecycleEventEffect as LifecycleEffect
import com.quavatra.android.fluidhub.ui.main.MainActivity

@Composable
public fun MainScreenContent2(activity: MainActivity) {
    val navController = rememberNavController()
    val backStackEntry = navController.currentBackStackEntryAsState()
    val contentState = activity.viewModel.contentState.collectAsStateWithLifecycle()
    val bottomBarState = activity.viewModel.bottomBarState.collectAsStateWithLifecycle()
    // Remembered across recompositions, so the callback and the action below both read and write
    // this same holder.
    val lifecycleEvent = remember { mutableStateOf<Any?>(null) }
    val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle()
    // Nothing is shown until the content state has been provided.
    if (contentState.value != null) {
        val eventCallback = remember { LifecycleEventCallback(lifecycleEvent) }
        LifecycleEffect(eventCallback)
        // Read as a nullable Lifecycle.Event, so it stays null until an event has been stored.
        val event = lifecycleEvent.value as Lifecycle.Event?
        val entry = backStackEntry.value
        val eventAction = remember { LifecycleEventAction(lifecycleEvent) }
        LifecycleEffects(event, eventAction, entry, false)
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = { MainBottomBar(navController, bottomBarState) },
            content = { paddingValues -> MainNavHost(paddingValues, uiState, navController, contentState, activity) }
        )
    }
}
