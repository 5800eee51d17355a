package app.compose.content2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.RemoteImage

/**
 * The drawable [drawableRes] as a decorative image at its own size (its caller, the expense submission's success
 * content in app/media/SubmissionContentLambda.kt, shows the receipt-box picture above the headline): the app's
 * image composable under the name its caller uses.
 */
@Composable
fun DrawableIcon(@DrawableRes drawableRes: Int, modifier: Modifier = Modifier) = RemoteImage(modifier, drawableRes)
