/*
 * Draws a small rounded bar, 22 by 4 dp, in a column padded 8 dp above and 6 dp below. It is
 * shaped as animated-visibility content but uses nothing from that scope.
 */
package app.location.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(top = 8.dp, bottom = 6.dp)
    ) {
        // Clipping comes before background, so the fill takes the rounded shape.
        Box(modifier = Modifier
            .size(22.dp, 4.dp)
            .clip(RoundedCornerShape(10))
            .background(color = colorResource(2131035110)))
    }
}
