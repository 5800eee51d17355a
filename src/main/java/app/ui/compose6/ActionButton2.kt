package app.ui.compose6

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/**
 * Clickable icon that reports the inverted [checked] state to [onCheckedChange].
 */
internal fun toggleIconContent(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    iconRes: Int
): @Composable () -> Unit =
    {
        val onClick = remember(onCheckedChange, checked) { toggleAction(checked, onCheckedChange) }
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onClick),
            tint = colorResource(id = 2131034353)
        )
    }
