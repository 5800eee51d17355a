/*
 * Draws a drawable resource with Compose's Image, passing the caller's modifier, scale and
 * optional tint through unchanged.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** The drawable resource [model], drawn as decoration (no content description). */
@Composable
fun ResourceImage(
    modifier: Modifier = Modifier,
    model: Int,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null
) {
    // A null content description keeps the image out of accessibility services.
    Image(painterResource(model), null, modifier, contentScale = contentScale, colorFilter = colorFilter)
}
