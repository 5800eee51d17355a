/*
 * Provides two fixed pieces of composable content, chosen by the kind given to the constructor.
 * IconContent draws a white-tinted image. BodyContent draws a padded row holding a 24 dp tinted
 * icon, an 8 dp gap and a body2 text label. Both instances are exposed as JvmField constants, so
 * callers share them instead of building new ones.
 */
package app.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.resolveColor
import app.ui2.Image2

/**
 * kind is fixed for each instance. Only 0 selects the icon branch; every other value, including 1,
 * gets the row.
 */
class ComposeLambda(private val kind: Int) {

    companion object {
        @JvmField
        val IconContent = ComposeLambda(0)

        @JvmField
        val BodyContent = ComposeLambda(1)
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            // Tinted icon only
            0 -> {
                Image2(
                    width = 2131165883,
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // Icon followed by a text label
            else -> {
                // Padding is 4 dp at top and bottom and 8 dp at the start only. The icon tint
                // comes from resolveColor instead of a fixed white.
                Row(
                    modifier = Modifier.padding(vertical = 4.dp).padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image2(
                        modifier = Modifier.size(24.dp),
                        width = 2131165923,
                        colorFilter = ColorFilter.tint(resolveColor(2131034353))
                    )
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )

                    Text(
                        text = stringResource(2131887371),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}
