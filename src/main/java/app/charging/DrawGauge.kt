package app.charging

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A comparison gauge of [width] × [height] dp: a rounded panel in [secondaryColor] with a half-circle arc in
 * [primaryColor], its right quarter (when [isPositive]) or left quarter in [tertiaryColor], and a centre marker in
 * [transparentColor].
 */
@Composable
fun DrawGauge(
    width: Float,
    height: Float,
    cornerRadius: Float,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    transparentColor: Color,
    isPositive: Boolean
) {
    Canvas(modifier = Modifier.size(width.dp, height.dp)) {
        drawRoundRect(secondaryColor, cornerRadius = CornerRadius(cornerRadius.dp.toPx()))
        val stroke = size.height / 6f
        val diameter = minOf(size.width, 2f * size.height) - 2f * stroke
        val topLeft = Offset((size.width - diameter) / 2f, size.height - diameter / 2f - stroke)
        val arcSize = Size(diameter, diameter)
        drawArc(primaryColor, 180f, 180f, false, topLeft, arcSize, style = Stroke(stroke))
        drawArc(tertiaryColor, 270f, if (isPositive) 90f else -90f, false, topLeft, arcSize, style = Stroke(stroke))
        val centre = Offset(size.width / 2f, topLeft.y + diameter / 2f)
        drawLine(transparentColor, centre, Offset(centre.x, topLeft.y - stroke / 2f), stroke / 2f)
    }
}
