/*
 * Chooses between two composables by which public constructor built the object. Callback before
 * the visible flag gives kind 0, and both flags first gives kind 1.
 */
package app.nearby.routesort

import android.support.v4.media.session.x
import androidx.compose.runtime.Composable
import app.routesettings.toolbar.RouteSettingsTopBar

class ToggleComposable private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onClick: () -> Unit,
) {
    constructor(enabled: Boolean, onClick: () -> Unit, visible: Boolean) :
        this(0, enabled, visible, onClick)

    constructor(enabled: Boolean, visible: Boolean, onClick: () -> Unit) :
        this(1, enabled, visible, onClick)

    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 draws nothing while enabled is true. Only when enabled is false does it
            // render x with the callback and the visible flag.
            0 -> if (!enabled) {
                x(onClick, visible)
            }
            else -> RouteSettingsTopBar(enabled, visible, onClick)
        }
    }
}
