/*
 * Draws the filled refresh icon in a tint from resources, and also wraps it in an object that
 * implements a composable lambda.
 */
package app.availability2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

@Composable
internal fun RefreshIcon() {
    // A null contentDescription marks the icon as decorative to accessibility services.
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
        tint = colorResource(2131034353)
    )
}

/** [RefreshIcon] as a composable lambda: app.availability2.ConfigHolder holds it. */
object RefreshIconComposable : @Composable () -> Unit {
    /**
     * Calling the object just draws RefreshIcon.
     */
    @Composable
    override fun invoke() = RefreshIcon()
}
