/*
 * Base for NavigatingFragment screens drawn in Compose: onCreate sets a full-screen dialog style,
 * and the final onCreateView binds view models, then returns a ComposeView showing the subclass's
 * ScreenContent.
 */
package app.ui.compose9
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import screen.NavigatingFragment

abstract class ComposeSetupFragment : NavigatingFragment() {

    @Composable
    abstract fun ScreenContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // View models are bound before the ComposeView is built, so they are in place when
        // ScreenContent first composes.
        bindViewModels()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ScreenContent()
            }
        }
    }
}
