package app.ui2

import androidx.annotation.DrawableRes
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

/**
 * The image [image] with [modifier]. Its callers (app/service/config/ServiceLogo.kt, LocationBadge.kt) hand in a
 * drawable resource (the globe logo, the situation dot), so that is what it shows.
 */
@Composable
fun getRemoteImage(modifier: Modifier = Modifier, @DrawableRes image: Int) = RemoteImage(modifier, image)
