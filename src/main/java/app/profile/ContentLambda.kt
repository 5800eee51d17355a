package app.profile

import androidx.compose.runtime.Composable
import app.ui.compose5.ComposeHelpers

/**
 * Shared composable content rendering the icon preview.
 */
internal object ContentLambda {
    /**
     * Held once in an object, so every caller reuses the same lambda.
     */
    val instance: @Composable () -> Unit = {
        ComposeHelpers.iconPreview(0)
    }
}
