/*
 * Draws one of several small Compose pieces picked by an integer kind, using labelRes as a string
 * resource, a number or a tab index depending on the kind. The untyped scope argument must match
 * what the chosen kind expects: PaddingValues for kind 2, BoxScope for kind 4 and a list of tab
 * positions for any other kind not listed. Kind 4 calls kind 3 again to draw its badge text.
 */
package app.ui3
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.asBoldStyle
import app.ui.common2.ImageCard

/**
 * kind picks the layout and labelRes is read differently for each kind.
 */
class ButtonContentLambda(private val kind: Int, private val labelRes: Int) {
    @Composable
    fun invoke(scope: Any?) {
        // Kinds 0, 1, 3 and 5 ignore scope, so callers may pass null for them.
        when (kind) {
            // Kind 0 shows the label in bold body text.
            0 -> Text(
                stringResource(labelRes),
                style = MaterialTheme.typography.bodyLarge.asBoldStyle()
            )
            1 -> Text(stringResource(labelRes))
            // Kind 2 fills the screen with an image and two lines of text, and casts scope to
            // PaddingValues, throwing if it is anything else.
            2 -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scope as PaddingValues)
                    .padding(dimensionResource(2131099755)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weights of 1 above and 2 below split the free height one third to two
                // thirds, so the content sits above the center.
                Spacer(modifier = Modifier.weight(1f))
                // The image is 80 percent of the column width and scaled to fit.
                ImageCard(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    drawableRes = 2131165732,
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    stringResource(labelRes),
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    stringResource(R.string.category),
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.weight(2f))
            }
            // Kind 3 prints labelRes as a number instead of looking it up, for example 7 is shown
            // as "7" in small bold text.
            3 -> Text(
                text = labelRes.toString(),
                fontSize = 10.sp,
                style = MaterialTheme.typography.bodySmall.asBoldStyle()
            )
            // Kind 4 needs a BoxScope so the badge can be placed in the top end corner, moved 4 dp
            // inward on both axes.
            4 -> with(scope as BoxScope) {
                Badge(
                    modifier = Modifier
                        .offset((-4).dp, 4.dp)
                        .align(Alignment.TopEnd),
                    containerColor = colorResource(2131034161),
                    contentColor = Color.White
                ) {
                    // Passes the badge scope on, which kind 3 does not read.
                    ButtonContentLambda(3, labelRes).invoke(this)
                }
            }
            // Kind 5 shows the label in bold in the primary color.
            5 -> Text(
                stringResource(labelRes),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge.asBoldStyle()
            )
            else ->{
                // Any other kind treats scope as the tab positions and labelRes as the selected
                // tab index, so an index outside the list throws.
                @Suppress("UNCHECKED_CAST")
                val tabPositions = scope as List<TabPosition>
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[labelRes]))
            }
        }
    }
}
