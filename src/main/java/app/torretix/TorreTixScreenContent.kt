/*
 * Picks one of two screens for a navigation destination by kind and ignores the scope and entry it
 * receives.
 */
package app.torretix

import android.support.v4.media.session.a_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.ui.common.ViewModelScreen
import app.ui.model.ProductSelectionViewState

// kind 0 shows the upload success screen, any other kind the settings screen
class TorreTixScreenContent(
    val onClick: () -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Keyed on onClick, the wrapper lambda is kept across recompositions until the
                // callback changes.
                val onDone = remember(onClick) { { onClick() } }
                a_2.c(onDone)
            }
            else -> ViewModelScreen(null, onClick as ProductSelectionViewState)
        }
    }
}
