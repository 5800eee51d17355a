/*
 * Draws a label as a centered row holding either a spinning progress indicator or a tinted icon,
 * followed by styled text. The class stores every input the row needs. When invoked with a
 * Composer and change flags, it passes both to its stored composable lambda, so the content
 * composes in the caller's composition. The color fields hold color resource ids, which
 * colorResource resolves during composition.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Only a selected value of true counts as selected; null and false both get the unselected
 * styling.
 */
class LabelContentLambda(
    val isLoading: Boolean,
    val iconRes: Int?,
    val loadingColor: Int,
    val selected: Boolean?,
    val selectedColor: Int,
    val unselectedColor: Int,
    val bold: Boolean,
    val textPadding: PaddingValues,
    val textOverflow: TextOverflow?,
    val text: String,
    val highlighted: Boolean,
    val iconPadding: PaddingValues
) : Function2<Composer, Int, Unit> {

    // Centered row: a progress indicator or an icon, followed by the label
    private val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loading takes priority over the icon: when isLoading is true and iconRes is
            // non-null, only the progress indicator is drawn. When neither applies, the text
            // stands alone.
            when {
                isLoading -> {
                    val color = colorResource(2131034327)
                    CircularProgressIndicator(
                        modifier = Modifier.padding(4.dp).size(24.dp, 24.dp),
                        color = color
                    )
                }

                iconRes != null -> {
                    val painter = painterResource(iconRes)
                    // The tint changes only when the item is highlighted or selected. The spinner
                    // above uses the same resource as the plain tint.
                    val tintColor =
                        if (highlighted || selected == true) colorResource(2131035093)
                        else colorResource(2131034327)

                    Icon(
                        painter = painter,
                        contentDescription = text,
                        modifier = Modifier.padding(iconPadding),
                        tint = tintColor
                    )
                }
            }

            // Label text
            val typography = MaterialTheme.typography.bodyLarge
            // Follows the same priority as the leading slot, so a selected item that is loading
            // still shows loadingColor.
            val textColor = colorResource(
                when {
                    isLoading -> loadingColor
                    selected == true -> selectedColor
                    else -> unselectedColor
                }
            )

            // Highlighted does not affect the font weight.
            val fontWeight =
                if (bold || selected == true)
                    FontWeight.Bold
                else FontWeight.Normal

            // A non-null textOverflow limits the text to one line, so Ellipsis shortens a long
            // label to a single line. A null value keeps Clip with no line limit, so the text can
            // wrap.
            Text(
                text = text,
                modifier = Modifier.padding(textPadding),
                color = textColor,
                fontWeight = fontWeight,
                overflow = textOverflow ?: TextOverflow.Clip,
                maxLines = if (textOverflow != null) 1 else Int.MAX_VALUE,
                style = typography
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is a (Composer, Int) function at runtime; run it with the caller's composer
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
