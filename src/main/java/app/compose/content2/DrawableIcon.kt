package app.compose.content2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The drawable [drawableRes] as a decorative image at its own size (its caller, the expense submission's success
 * content in app/media/SubmissionContentLambda.kt, shows the receipt-box picture above the headline).
 */
@Composable
fun DrawableIcon(@DrawableRes drawableRes: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(drawableRes), contentDescription = null, modifier = modifier)
}
