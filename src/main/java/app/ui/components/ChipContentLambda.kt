/*
 * Draws chip content inside a row: version 0 shows a text label, every other version draws
 * nothing, and two shared instances cover both cases. The file-level suppression lets this code
 * reference members that are normally not visible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.components
import com.quavatra.android.fluidhub.R

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.firebase.components.i

class ChipContentLambda(
    val version: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (version) {
            // The scope argument is typed Any but must be a RowScope for version 0, because the
            // Modifier.align used here is only available in that scope; any other type throws
            // ClassCastException.
            0 -> with(scope as RowScope) {
                Text(
                    text = i.K(R.string.chip_worktrip_text),
                    modifier = Modifier.align(Alignment.c0)
                        .padding(8.dp),
                    color = Color.f,
                    style = LocalTypography.current.i,
                )
            }

            // This variant draws nothing.
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val chipContent =
            ChipContentLambda(
                version = 0,
            )

        @JvmField
        val chipPlaceholder =
            ChipContentLambda(
                version = 1,
            )
    }
}
