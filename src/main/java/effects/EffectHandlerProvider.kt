package effects

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The system-bar controller of the current view, under the name the screens ask for it (RouteDetailActivity sets the
 * status bar colour through it): accompanist's rememberSystemUiController.
 */
object EffectHandlerProvider {
    @Composable
    fun current(): SystemUiController = rememberSystemUiController()
}
