package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

/**
 * RemoteImage is this package's Image2 under the name its callers use (TripScreenKt calls it with Image2's twelve
 * parameters in Image2's order); this form takes the drawable resource to show, which Image2 reads from its
 * fourth parameter.
 */
@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    drawableRes: Int,
    colorFilter: ColorFilter? = null,
) {
    Image2(modifier = modifier, width = drawableRes, colorFilter = colorFilter)
}
