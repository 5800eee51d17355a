/*
 * Renders a bold button-style label chosen by kind when invoked inside a ButtonScope. Kind 0 shows
 * one fixed text id with 6 dp padding, and any other kind shows a second id without padding. The
 * companion holds one shared instance for each case.
 */
package ui.labels

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import com.google.firebase.components.i
import layout.ButtonScope
import app.compose.content2.LocalTypography
import app.compose.content2.Text2
import androidx.compose.ui.Modifier
import theme.asBoldStyle

class OutlinedButtonContent(
    val kind: Int,
) {

    @Composable
    operator fun invoke(scope: ButtonScope) {
        // Only 0 selects the padded branch. For example, kind 1 or kind 7 both take the else
        // branch.
        when (kind) {
            0 -> {
                val padded = Modifier.padding(6.dp)
                Text2(
                    i.K(2131888431, currentComposer),
                    modifier = padded,
                    style = asBoldStyle(LocalTypography.current.buttonStyle)
                )
            }

            else -> {
                Text2(
                    i.K(2131886310, currentComposer),
                    style = asBoldStyle(LocalTypography.current.buttonStyle)
                )
            }
        }
    }

    companion object {

        /**
         * plainLabel uses kind 1, which reaches the unpadded else branch, and paddedLabel uses
         * kind 0.
         */
        val plainLabel = OutlinedButtonContent(1)

        val paddedLabel = OutlinedButtonContent(0)
    }
}
