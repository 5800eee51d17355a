/*
 * Applies the status bar color each time the effect keyed on the back stack entry runs. Whether
 * the route is "root" is passed as the darkIcons flag, so only the root destination gets dark
 * icons.
 */
package app.ui.overlay

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import app.ui.lifecycle2.EffectResultEmpty
import com.google.accompanist.systemuicontroller.SystemUiController as EffectHandler

/** Effect keyed on the back stack entry: applies the color together with the root check. */
internal class RootVisibilityDisposable(
    private val observer: EffectHandler,
    private val color: Color,
    private val imageInfo: NavBackStackEntry?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A null entry or destination compares as null here, so it counts as not root.
        val isRoot = imageInfo?.destination?.route == "root"
        observer.setStatusBarColor(color, isRoot)
        return EffectResultEmpty(4)
    }
}
