package app.ui.compose6

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.secondaryStyle
import androidx.compose.material.MaterialTheme

/**
 * Text drawn with the secondary text style.
 */
internal fun secondaryContent(): @Composable () -> Unit = {
    Text(
        text = stringResource(id = 2131886239),
        style = secondaryStyle(MaterialTheme.typography.body1)
    )
}

/**
 * Icon without content description.
 */
internal fun primaryContent(): @Composable () -> Unit = {
    Icon(
        imageVector = com.google.firebase.components.i.y(),
        contentDescription = null,
        tint = MaterialTheme.colors.i()
    )
}

/**
 * Text drawn with the secondary text style.
 */
internal fun defaultContent(): @Composable () -> Unit = {
    Text(
        text = stringResource(id = 2131887191),
        style = secondaryStyle(MaterialTheme.typography.body1)
    )
}
