/*
 * Sets the status bar color through the system UI controller. It uses one color resource for the
 * "root" route and another for any other route or a null entry. One effect reapplies the color
 * when the lifecycle event changes, and another when the back stack entry changes.
 */
package app.ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun showLifecycleOverlay(
    event: Lifecycle.Event?,
    onDispose: () -> Unit,
    imageInfo: NavBackStackEntry?,
) {
    val observer = rememberSystemUiController()
    val isRoot = imageInfo?.destination?.route == "root"
    // The root destination uses its own color resource
    val color = if (isRoot) colorResource(2131034350) else colorResource(2131034339)

    DisposableEffect(observer, event, RootVisibilityEffect(event, observer, color, imageInfo, onDispose))

    DisposableEffect(observer, imageInfo, RootVisibilityDisposable(observer, color, imageInfo))
}
