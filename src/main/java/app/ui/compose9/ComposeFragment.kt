/*
 * Base for LayoutFragment screens drawn in Compose: the final createContentView returns a
 * ComposeView that shows the subclass's ScreenContent and disposes its composition when the view
 * tree's lifecycle is destroyed.
 */
package app.ui.compose9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import screen.LayoutFragment

abstract class ComposeFragment : LayoutFragment() {

    @Composable
    abstract fun ScreenContent()

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenContent()
            }
        }
    }
}
