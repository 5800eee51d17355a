/*
 * Picks a status bar color from the current navigation route and passes it to the effect handler
 * with the needsRefresh flag. The color is set when the handler or event changes, and again
 * whenever the back stack entry changes.
 */
package app.lifecycle.effect
import com.quavatra.android.fluidhub.R

import androidx.navigation.NavBackStackEntry as m_2
import app.error.resolveColor
import app.theme2.AppTheme
import effects.EffectHandlerProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle

@Composable
fun HandleLifecycleEvent(
    event: Lifecycle.Event, cleanUp: () -> Unit, navState: m_2?, forceRefresh: Boolean
) {
    val darkTheme = AppTheme.isDarkThemeAllowed()
    val effectHandler = EffectHandlerProvider.current()
    val compositionColor = AppTheme.isDarkThemeAllowed()

    val route = navState?.destination?.route
    // Email login, error, loading and account linking use white when the dark theme is allowed and
    // transparent otherwise. Root and every other route use fixed color resources.
    val color = when (route) {
        "root" -> app.error.resolveColor(2131035113)
        "login_with_email", "error", "loading", "account_linking" -> {
            if (compositionColor) app.error.resolveColor(R.color.white) else app.error.resolveColor(
                R.color.transparent
            )
        }

        else -> app.error.resolveColor(2131035112)
    }

    // Keyed on event, so a new lifecycle event disposes this effect, running cleanUp, before the
    // color is set again.
    DisposableEffect(effectHandler, event) {

        val shouldRefresh = needsRefresh(navState, darkTheme)
        effectHandler.setStatusBarColor(color, shouldRefresh)
        onDispose { cleanUp() }
    }

    // Keyed on navState, so navigating reapplies the color. Its dispose does nothing.
    DisposableEffect(effectHandler, navState) {
        val shouldRefresh = needsRefresh(navState, darkTheme)

        effectHandler.setStatusBarColor(color, shouldRefresh)
        onDispose { }
    }
}

// False only on the root and email login routes while the dark theme is active.
fun needsRefresh(navState: m_2?, darkTheme: Boolean): Boolean {
    val currentRoute = navState?.destination?.route
    return !(currentRoute == "root" || currentRoute == "login_with_email") || !darkTheme
}
