package app.ui.compose6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.LoginMethod
import app.state3.EnterEmailState
import app.state3.EnterPasswordState
import app.state3.RestrictedEmailPatternState
import app.state3.ViewState
import theme.buttonStyle
import widgets.LogoSpinner
import androidx.compose.material.MaterialTheme

/**
 * Button label that shows a spinner while [isLoading], else a text chosen by [viewState].
 */
internal fun emailLabel(
    isLoading: Boolean,
    viewState: ViewState
): @Composable RowScope.() -> Unit = {
    if (isLoading) {
        // While loading, the spinner replaces the text completely. It is fixed at 20 dp and
        // centred vertically in the button row.
        LogoSpinner(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colors.i()
        )
    } else {
        // Any other view state gets an empty label. The button then keeps its style but shows no
        // text.
        Text(
            text = when (viewState) {
                is EnterEmailState -> stringResource(id = 2131886309)
                is EnterPasswordState -> stringResource(id = 2131888768)
                is RestrictedEmailPatternState -> stringResource(id = 2131888759)
                else -> ""
            },
            style = buttonStyle(MaterialTheme.typography.body2)
        )
    }
}

/**
 * Button label for a login method: its name, or a fixed text for the password method.
 */
internal fun passwordLabel(
    method: LoginMethod
): @Composable RowScope.() -> Unit = {
    // The name is never put into the formatted text for this button.
    val formatName = false
    val label = if (method.type != "password") {
        if (formatName) {
            stringResource(2131888758, method.name)
        } else {
            method.name
        }
    } else {
        // The type is matched by exact string. Only "password" gets this fixed label, whatever the
        // method's name.
        stringResource(id = 2131887192)
    }
    Text(
        text = label,
        style = buttonStyle(MaterialTheme.typography.body2)
    )
}
