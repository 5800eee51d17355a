package app.ui.compose6

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.content2.H0_2
import app.compose.content2.w4
import theme.secondaryStyle

/**
 * Text drawn with the secondary text style.
 */
internal fun secondaryContent(): @Composable () -> Unit = {
    Text(
        text = stringResource(id = 2131886239),
        style = secondaryStyle(w4.b.current.i)
    )
}

/**
 * Icon without content description.
 */
internal fun primaryContent(): @Composable () -> Unit = {
    Icon(
        imageVector = com.google.firebase.components.i.y(),
        contentDescription = null,
        tint = H0_2.a.current.i()
    )
}

/**
 * Text drawn with the secondary text style.
 */
internal fun defaultContent(): @Composable () -> Unit = {
    Text(
        text = stringResource(id = 2131887191),
        style = secondaryStyle(w4.b.current.i)
    )
}
