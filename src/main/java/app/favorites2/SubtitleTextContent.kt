/*
 * Stateless composable content that draws one subtitle Text from R.string.subtitle_test. Its style
 * is built by textStyle from a theme typography entry, and its colour comes from the theme
 * colours.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.favorites2
import com.quavatra.android.fluidhub.R

import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.Color
import com.google.firebase.components.i
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import theme.textStyle

class SubtitleTextContent(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {

  companion object {
    /**
     * A single shared instance with arity 2, matching the Composer and Int parameters of invoke.
     * It captures no state.
     */
    val instance = SubtitleTextContent(2)
  }

  @OptIn(InternalComposeApi::class)
  override fun invoke(composer: Composer, changed: Int) {
    // Redraws unless the masked flag bits equal the unchanged pattern and the composer is
    // skipping. This mask differs from the one OutlinedButtonLabel checks.
    if ((changed and 0b001011) != 0b000010 || !composer.skipping) {
      val text = i.K(R.string.subtitle_test, composer)
      val style = textStyle((composer.consume(LocalTypography) as Typography).g)
      // single line of text at 60% alpha of the theme colour
      Text(
        text, null, Color.b(0.6f, (composer.consume(LocalColors) as Colors).e()), 0L, null, null, null, 0L, null, null, 0L, 2, false,
        1, 0, null, style, composer, 0, 3120, 55290
      )
    } else {
      // Skipping keeps the previously emitted Text and does not read the string or theme values
      // again.
      composer.skipToGroupEnd()
    }
  }
}
