/*
 * Builds a clickable Compose surface by chaining modifiers in a fixed order: the caller's modifier
 * plus the minimum touch size, then background, shape, border and shadow in a color resolved from
 * tonal elevation, then click handling with a ripple. A Box carrying that chain hosts the content.
 */
package app.compose.content2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.compose5.ComposeHelpers

/**
 * Content of a clickable surface: enforces the minimum touch size, draws the
 * surface background and hosts [content] in a box that is clickable.
 */
class ClickableSurfaceContent(
    private val modifier: Modifier,
    private val shape: Shape,
    private val color: Color,
    private val tonalElevation: Dp,
    private val border: BorderStroke?,
    private val shadowElevation: Dp,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun Content() {
        // The minimum touch size is chained after the caller's modifier, so it applies within the
        // caller's own constraints.
        val desired = modifier
            .then(Modifier.minimumInteractiveComponentSize())
        val absolute = LocalAbsoluteTonalElevation.current
        // The color depends on both the elevation inherited from enclosing surfaces and this
        // surface's own tonal elevation.
        val resolved = ComposeHelpers.resolveColor(color, absolute, tonalElevation)
        val background = ComposeHelpers.applyBackgroundModifier(
            desired,
            shape,
            resolved,
            border,
            shadowElevation,
        )
        val indication = rememberRippleIndication()
        // With enabled false the surface is still drawn but ignores clicks.
        val clickable = background.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = onClick,
        )
        // propagateMinConstraints passes the Box's minimum size on to the content, so it fills at
        // least the touch area.
        Box(
            modifier = clickable,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true,
        ) {
            content()
        }
    }
}
