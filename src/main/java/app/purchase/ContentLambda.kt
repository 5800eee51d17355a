/*
 * Renders an icon with a label as a three-argument function object. invoke ignores its arguments
 * and, depending on kind, either passes both resource ids to s with a trailing 0 or lays them out
 * itself as a row.
 */
package app.purchase
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.resolveColor
import app.resources.rememberPainterResource
import com.google.firebase.components.K
import com.google.firebase.messaging.s
import kotlin.jvm.internal.Lambda

/**
 * The Lambda base gets arity 3 to match Function3, and kind is fixed at construction, so one
 * instance always takes the same branch.
 */
class ContentLambda(
    val iconResId: Int, val labelResId: Int,
    val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * None of p1, p2 or p3 is read, and the result is always Unit, so callers get only the effect
     * of the chosen branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                s(iconResId, labelResId, 0)
            }

            else -> {
                // Any kind other than 0, for example 1 or -1, lands here, with the icon and text
                // centred vertically and spaced 6 dp apart.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // contentDescription is null, so the icon adds no spoken label of its own, and
                    // the 18 dp padding widens its slot inside the row.
                    Icon(
                        painter = rememberPainterResource(id = iconResId),
                        contentDescription = null,
                        tint = resolveColor(R.color.first_primary),
                        modifier = Modifier.padding(18.dp)
                    )
                    Text(
                        text = K(labelResId),
                        color = MaterialTheme.colorScheme.e(),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
        return Unit
    }
}
