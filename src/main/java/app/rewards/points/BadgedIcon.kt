/*
 * Draws a drawable resource as a 22 dp Material icon tinted with the caller's color.
 */
package app.rewards.points

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun BadgedIcon(@DrawableRes icon    : Int,
               color  : Color
) {
    val imagePainter: Painter = painterResource(icon)
    // With contentDescription null, accessibility services treat the icon as decorative, and the
    // tint color replaces the drawable's own colors.
    Icon(
        painter            = imagePainter,
        contentDescription = null,
        modifier           = Modifier.size(22.dp),
        tint               = color
    )
}
