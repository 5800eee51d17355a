/*
 * Shows a centered heading, a row of four icons and a caption, highlighting one icon at a time on
 * an endless loop. An infinite transition moves a float linearly through the icon indices, and
 * each icon compares its own index with the truncated value to choose between full and faded
 * opacity.
 */
package app.booking.ui3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.util.asBoldStyle as bold
import app.ui2.Image2

/**
 * List order sets the highlight order, and the four entries match the 0 to 4 range animated below.
 */
val iconResIds = listOf(R.drawable.ic_tag, R.drawable.ic_helmet, R.drawable.ic_corporate, R.drawable.ic_car_key)

@Composable
fun communityPager() {
    // Runs 0 to 4 over 1800 ms and then restarts; truncation gives each icon about 450 ms. At 900
    // ms the value is 2.0, so the third icon is opaque.
    val activeIndex by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 4f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensionResource(2131099755)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(2131886761), style = MaterialTheme.typography.body2.bold())
        Spacer(Modifier.height(32.dp))
        // The 18 dp gap is applied only between icons, not at the row's ends.
        Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
            // Only the icon matching the animated index is fully opaque.
            iconResIds.forEachIndexed { index, iconRes ->
                Image2(width = iconRes, alpha = if (activeIndex.toInt() == index) 1.0f else 0.25f)
            }
        }
        Spacer(Modifier.height(32.dp))
        Text(text = stringResource(2131886755), style = MaterialTheme.typography.body2)
    }
}
