/*
 * Produces the composable for a navigation graph destination by wrapping the MainScreenContent of
 * the same kind in a composable lambda with its own fixed key. Kind 0 puts the home content inside
 * TransitUi.Theme with false. Kinds 1, 2 and every other kind use SharedUi.Container. Any kind
 * above 2 or below 0 maps to content kind 3, and the same padding and activity are passed through
 * unchanged.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavBackStackEntry
import app.compose.util.TransitUi
import app.ui.screens.SharedUi
import com.quavatra.android.fluidhub.ui.main.MainActivity

class NavGraphRouteBuilder(val paddingValues: PaddingValues, val activity: MainActivity, val kind: Int)
    : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> TransitUi.Theme(false, composableLambda(composer, 1441082779, true,
                MainScreenContent(paddingValues, activity, 0)), composer, 48)
            1 -> SharedUi.Container(composableLambda(composer, -1263864334, true,
                MainScreenContent(paddingValues, activity, 1)), composer, 6)
            2 -> SharedUi.Container(composableLambda(composer, -1670887820, true,
                MainScreenContent(paddingValues, activity, 2)), composer, 6)
            else -> SharedUi.Container(composableLambda(composer, 273084085, true,
                MainScreenContent(paddingValues, activity, 3)), composer, 6)
        }
    }
}
