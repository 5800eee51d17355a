/*
 * Composable label that shows a string resource as Text, with color and style taken from the
 * current Material composition locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.news3
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.firebase.components.i

internal object DropdownItemLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The text, color and style are all resolved during composition, and the RowScope argument
        // is not used.
        val text = i.K(R.string.feedback_list_filter_reset_one)
        val localTypography = LocalTypography.current
        Text(
            text = text,
            color = LocalColors.current.e(),
            style = localTypography.j
        )
    }
}
