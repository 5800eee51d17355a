/*
 * Builds the unauthenticated navigation host and wires it to the activity's view model. Effects
 * that run once collect the session and login-success flows into navigation. ON_RESUME events go
 * into a remembered state that HandleLifecycleEvent reads and that ClearStateAction clears. The
 * start route depends on which of the invitation token and the prefilled email are present.
 */
package app.auth.unauthenticated

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.lifecycle.effect.HandleLifecycleEvent
import app.settings2.LifecycleEventEffect
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import graph.UnauthenticatedGraph

/**
 * The root UI orchestrator for the unauthenticated experience of the application.
 *
 * This composable is the UI counterpart to [UnauthenticatedActivity], responsible for
 * delegating launch effects and navigation logic to specialized helper classes and objects.
 */
@Composable
fun UnauthenticatedContent(
    activity: UnauthenticatedActivity,
    invitationToken: String?,
    prefillEmail: String?,
) {
    // ========================================================================
    // 1. State Initialization
    // ========================================================================
    val navController = rememberNavController()
    val navBackStackEntry = navController.currentBackStackEntryAsState()
    // Holds the last ON_RESUME recorded by ResumeObserver until ClearStateAction sets it back to
    // null; remember keeps the same state object across recompositions.
    val lifecycleEvent = remember { mutableStateOf<Lifecycle.Event?>(null) }
    val viewModel = activity.viewModel
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val stableEmail = prefillEmail

    // Each LaunchedEffect keyed on Unit starts once when this enters composition and is cancelled
    // when it leaves, so the collectors below live exactly as long as this screen.
    LaunchedEffect(Unit) {
        app.auth.unauthenticated.InitialStateLoader()
    }

    LaunchedEffect(Unit) {
        app.auth.unauthenticated.ActivityLoginSuspend(navController, stableEmail)
    }

    LaunchedEffect(Unit) {
        AuthStateCollector(activity, navController).collect()
    }

    // The State object is passed rather than its value, giving the collector a live reference
    // instead of the entry at launch time.
    LaunchedEffect(Unit) {
        AuthRouteCollector(
            activity = activity,
            navController = navController,
            loginState = navBackStackEntry
        ).collect()
    }

    // ========================================================================
    // 2. Lifecycle Effect
    // ========================================================================
    LifecycleEventEffect(
        onEvent = remember { ResumeObserver(lifecycleEvent) }
    )

    // Reading lifecycleEvent.value here recomposes this call on each recorded resume; the
    // remembered ClearStateAction given as onHandled resets the value to null.
    HandleLifecycleEvent(
        lifecycleEvent = lifecycleEvent.value,
        onHandled = remember { ClearStateAction(lifecycleEvent) },
        stateHolder = navBackStackEntry.value,
        isActive = false,
    )

    // ========================================================================
    // 3. UI Rendering
    // ========================================================================
    val startingRoute = when {
        // If both the token and the email are set, the start route is "invitation". A token alone
        // gives "login_with_email". No token gives "root", even when an email was passed.
        invitationToken != null && stableEmail != null -> "invitation"
        invitationToken != null -> "login_with_email"
        else -> "root"
    }

    NavHost(
        navController = navController,
        startDestination = startingRoute,
        modifier = Modifier.background(Color.White, RectangleShape),
        builder = UnauthenticatedGraph(activity, state, navController, invitationToken, navBackStackEntry),
    )
}
