/*
 * Draws one fixed message. It reads a string resource and the current typography from the
 * composer, then renders Text with a themed style. The file-level suppressions permit the internal
 * Compose members used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.message

import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.util.themedTextStyle
import com.google.firebase.components.i
import androidx.compose.material.Typography

object MessageTextComposable : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the changed bits match and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = i.K(2131887180, composer)
            val typography = composer.consume(LocalTypography) as Typography
            // Most arguments are placeholders, and the trailing mask marks which ones take their
            // defaults.
            Text(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                themedTextStyle(typography.i), composer, 0, 0, 65534
            )
        }
    }
}
