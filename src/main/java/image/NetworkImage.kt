package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import app.ui2.Image2

/**
 * The app's image composable (app.ui2.Image2) under the name these callers use: the image at [url], or the drawable
 * [resId] when no url is given, placed by the modifier and drawn with the content scale, description and alpha
 * handed in.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String? = null,
    resId: Int? = null,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    alpha: Float = DefaultAlpha,
) {
    Image2(
        modifier = modifier,
        url = url,
        width = resId,
        contentScale = contentScale,
        alpha = alpha,
        startPlay = contentDescription,
    )
}
