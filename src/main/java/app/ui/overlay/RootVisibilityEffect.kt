/*
 * Runs when the effect keyed on the lifecycle event starts. It sets the status bar color only when
 * an event is present. It returns the dispose callback given by showLifecycleOverlay.
 */
package app.ui.overlay

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import app.ui.lifecycle2.CallbackDisposable
import com.google.accompanist.systemuicontroller.SystemUiController as EffectHandler

internal class RootVisibilityEffect(
    private val event: Lifecycle.Event?,
    private val observer: EffectHandler,
    private val color: Color,
    private val imageInfo: NavBackStackEntry?,
    private val onDispose: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The event stays null until ON_RESUME is recorded and again after ClearStateAction runs;
        // in those cases the color is left alone.
        if (event != null) {
            // Dark icons only on the root route; a null entry counts as not root.
            val isRoot = imageInfo?.destination?.route == "root"
            observer.setStatusBarColor(color, isRoot)
        }
        return CallbackDisposable(onDispose, 1)
    }
}
