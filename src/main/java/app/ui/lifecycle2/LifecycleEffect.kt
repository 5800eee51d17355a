/*
 * Sets the status bar color and icon shade from the current navigation route. One effect reapplies
 * them when a non-null lifecycle event arrives and runs the caller's cleanup on disposal, and a
 * second reapplies them whenever the back stack entry changes.
 */
package app.ui.lifecycle2
import com.quavatra.android.fluidhub.R

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.res.colorResource
import app.navigation.HomeDestination
import app.navigation.NearbyDestination
import app.theme2.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle

@Composable
fun LifecycleEffect(
    lifecycleEvent: Lifecycle.Event?,
    cleanUp: () -> Unit,
    backStackEntry: NavBackStackEntry?,
    isScreenVisible: Boolean
) {
    val effectHandler = rememberSystemUiController()
    val isDarkThemeAllowed = AppTheme.isDarkThemeAllowed()

    val isDarkThemeAllowed2 = AppTheme.isDarkThemeAllowed()

    // The color is resolved once per composition from the route, so both effects below use the
    // value for the entry current at that time; a null entry or unknown route falls to the primary
    // color.
    val color = colorResource(when (backStackEntry?.destination?.route) {
        HomeDestination.HOME.route -> if (isDarkThemeAllowed2) R.color.colorColorSecondaryDark else R.color.colorColorSecondary
        NearbyDestination.NEARBY.route -> 2131035113
        else -> R.color.colorcolorPrimary
    })


    DisposableEffect(effectHandler, lifecycleEvent) {
        if (lifecycleEvent != null) {
            // Icons stay dark except on the home route with dark theme allowed, where light icons
            // are used.
            effectHandler.setStatusBarColor(
                color = color,
                darkIcons = (backStackEntry?.destination?.route != HomeDestination.HOME.route || !isDarkThemeAllowed)
            )
        }

        // The cleanup is registered even when lifecycleEvent is null, so it runs whenever this
        // effect is disposed or restarted.
        onDispose(cleanUp)
    }

    // Applies the color again whenever the back stack entry changes.
    DisposableEffect(effectHandler, backStackEntry) {
        effectHandler.setStatusBarColor(
            color = color,
            darkIcons = (backStackEntry?.destination?.route != HomeDestination.HOME.route || !isDarkThemeAllowed)
        )
        // Nothing needs undoing here, since the next entry change sets the color again.
        onDispose {
        }
    }
}
