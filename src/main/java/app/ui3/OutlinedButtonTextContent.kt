/*
 * Draws a fixed button label: the ABORT_BUTTON string in the blue color resource, with the theme's
 * label style. invoke is an extension on ButtonScope, so it is callable only inside that scope.
 * The file-level suppression silences visibility errors on the members it references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3
import com.quavatra.android.fluidhub.R

import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import layout.ButtonScope

class OutlinedButtonTextContent private constructor() {

    companion object {
        val instance = OutlinedButtonTextContent()
    }

    @Composable
    operator fun ButtonScope.invoke() {
        val style = LocalTypography.current.labelStyle

        Text(
            text = stringResource(R.string.ABORT_BUTTON),
            color = colorResource(R.color.blue),
            style = style
        )
    }
}
