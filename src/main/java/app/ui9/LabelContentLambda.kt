/*
 * Draws one of several fixed label contents chosen by kind: an icon for kind 0, otherwise a text
 * joined from two string resources in body1 style passed through withDefaultColor. Every text kind
 * uses the same second resource and differs only in the first, so kinds 1 and 2, 3 and 4, and 5
 * and 6 each draw identical text.
 */
package app.ui9

import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model.AppHelpers
import app.style.withDefaultColor
import app.ui2.RemoteImage
import com.google.firebase.components.i

class LabelContentLambda(
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The tint is the theme background at 80% opacity, so the icon follows the current
                // theme's colors.
                val color = MaterialTheme.colors.background.copy(alpha = 0.8f)
                // ContentScale.Inside only shrinks the image to fit the 80 by 60 dp box and never
                // enlarges it.
                RemoteImage(
                    resId = 2131166055,
                    modifier = Modifier.size(80.dp, 60.dp),
                    colorFilter = ColorFilter.tint(color),
                    contentScale = ContentScale.Inside
                )
            }
            1, 2 -> {
                Text(
                    text = AppHelpers.concat(
                        i.K(2131886247),
                        i.K(2131886248)
                    ),
                    style = withDefaultColor(MaterialTheme.typography.body1)
                )
            }
            3, 4 -> Text(
                text = AppHelpers.concat(
                    i.K(2131886240),
                    i.K(2131886248)
                ),
                style = withDefaultColor(MaterialTheme.typography.body1)
            )
            else -> Text(
                text = AppHelpers.concat(
                    i.K(2131886239),
                    i.K(2131886248)
                ),
                style = withDefaultColor(MaterialTheme.typography.body1)
            )
        }
    }

    /**
     * One shared instance per kind from 0 to 6.
     */
    companion object {
        val IconLambda = LabelContentLambda(0)
        val TitleLambda = LabelContentLambda(1)
        val BodyLambda = LabelContentLambda(2)
        val CaptionLambda = LabelContentLambda(3)
        val ActionLambda = LabelContentLambda(4)
        val HintLambda = LabelContentLambda(5)
        val FooterLambda = LabelContentLambda(6)
    }
}
