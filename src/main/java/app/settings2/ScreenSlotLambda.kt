/*
 * Holds ready-made composable slot lambdas: two draw nothing, one draws an Icon from i.y(), and
 * one draws a small close icon inside a Row.
 */
package app.settings2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.location2.AppUiHelpers
import com.google.firebase.components.i

object ScreenSlotLambda {
    /**
     * JvmField exposes this as a static field to Java callers; emptySlot lacks it, so Java reaches
     * that one through a getter.
     */
    @JvmField val labelSlot: @Composable () -> Unit = {}

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    @JvmField val iconSlot: @Composable () -> Unit = {
        Icon(i.y(), null, tint = MaterialTheme.colors.d())
    }

    val emptySlot: @Composable () -> Unit = {}

    // Small close icon, centered vertically in the enclosing row.
    @JvmField val valueSlot: @Composable RowScope.() -> Unit = {
        Icon(AppUiHelpers.getCloseIcon(), null, Modifier.size(12.dp).align(Alignment.CenterVertically), tint = MaterialTheme.colors.e().copy(alpha = 0.6f))
    }
}
