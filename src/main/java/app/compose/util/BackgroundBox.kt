package app.compose.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A gradient band [height] dp high over [widthFraction] of the width, from [startColor] at the top to [endColor] at
 * the bottom (both packed colours).
 */
@Composable
fun backgroundBox(startColor: Long, endColor: Long, height: Float, widthFraction: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(height.dp)
            .background(Brush.verticalGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong()))))
    )
}
