package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import app.ui2.Image2

/**
 * The image composable (app.ui2.Image2) under the name app.account.IconLambda calls: with no url given it shows the
 * placeholder drawable, tinted by the colour filter.
 */
@Composable
fun RemoteImage(
    placeholder: Int,
    colorFilter: ColorFilter? = null,
) {
    Image2(height = placeholder, colorFilter = colorFilter)
}
