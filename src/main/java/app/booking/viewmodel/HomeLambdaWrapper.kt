package app.booking.viewmodel

import androidx.compose.runtime.Composable
import app.model.LatLng2
import app.ui.compose5.ComposeHelpers

/**
 * Recomposes one of two composables with the captured arguments;
 * [mode] 0 selects [clickListener], any other value the helper composable.
 */
class HomeLambdaWrapper(
    private val arg0: Any,
    private val arg1: Boolean,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each branch casts arg0 to its own type, so a mode that doesn't match arg0 throws
        // ClassCastException on recomposition.
        when (mode) {
            0 -> clickListener(arg0 as String, arg1)
            else -> ComposeHelpers.handleCheckboxClick(arg0 as LatLng2, arg1)
        }
    }
}
