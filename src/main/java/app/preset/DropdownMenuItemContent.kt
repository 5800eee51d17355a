/*
 * Defines two composable label contents for a ButtonScope, each showing as Text the value i.K
 * returns for a string resource, coloured and styled from the current composition locals.
 */
package app.preset
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composable
import app.compose.content2.LocalContentColor
import app.compose.content2.LocalTypography
import androidx.compose.material.Text
import com.google.firebase.components.i
import layout.ButtonScope

// Label content lambdas
val MENU_LABEL_CONTENT:
        @Composable ButtonScope.() -> Unit =
    {
        Text(
            i.K(R.string.grid_view),
            color = LocalContentColor.current.textColor(),
            style = LocalTypography.current.textStyle
        )
    }

/**
 * Differs from the grid label only in its resource, list_view; both read LocalContentColor and
 * LocalTypography when composed, so they follow the surrounding theme.
 */
val MENU_ALT_LABEL_CONTENT:
        @Composable ButtonScope.() -> Unit =
    {
        Text(
            i.K(R.string.list_view),
            color = LocalContentColor.current.textColor(),
            style = LocalTypography.current.textStyle
        )
    }
