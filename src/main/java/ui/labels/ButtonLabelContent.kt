/*
 * ButtonLabel draws a Text2 with the value i.K returns for a fixed id and the current composer,
 * styled with the label style from LocalTypography.
 */
package ui.labels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.google.firebase.components.i
import app.compose.content2.LocalTypography
import app.compose.content2.Text2
import theme.asLabelStyle

@Composable
fun ButtonLabel() {
    Text2(
        i.K(2131888425, currentComposer),
        style = asLabelStyle(LocalTypography.current.labelStyle)
    )
}

class ButtonLabelContent {

    companion object {

        /**
         * A single shared instance. The class declares no members of its own.
         */
        val instance = ButtonLabelContent()
    }
}
