/*
 * Button label lambda: within a ButtonScope it draws one Text2 whose text comes from K, given a
 * numeric id and the current composer, styled bold.
 */
package app.ridesharing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.content2.LocalTypography
import app.compose.content2.Text2
import app.compose.util.asBoldStyle
import layout.ButtonScope

val ButtonLabelContent: @Composable ButtonScope.() -> Unit = {
    Text2(
        text = com.google.firebase.components.i.K(2131888395, currentComposer),
        style = LocalTypography.current.buttonStyle.asBoldStyle()
    )
}
