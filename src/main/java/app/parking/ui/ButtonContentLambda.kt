/*
 * Keeps three prebuilt composable content lambdas in one object, so callers can pass the same
 * instance each time instead of building a new lambda. Two of them fill button rows and one fills
 * a lazy list item. Each one reads currentComposer and hands it to the resource helpers, so it
 * only works when it is invoked during composition.
 */
package app.parking.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.resolveColor
import app.registry.ComposeHelpers
import app.util.asBoldStyle
import com.google.firebase.components.AppUtils

internal object ButtonContentLambda {

    /**
     * The icon and the label share the Primary color. The icon has a null content description, so
     * the label alone carries the meaning.
     */
    @JvmField val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        val composer = currentComposer
        Icon(ComposeHelpers.rememberPainterResource(R.drawable.ic_add_circle_outline, composer, 0), null, Modifier.size(22.dp), resolveColor(R.color.Primary, composer))
        Text(AppUtils.getStringResource(R.string.addNumberPlate, composer), Modifier.padding(start = (6).dp, end = 4.dp), resolveColor(R.color.Primary, composer), style = MaterialTheme.typography.labelLarge)
    }

    /**
     * Bold label-large text. No color is given, so the text takes the content color of the scope
     * it is placed in.
     */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = {
        val composer = currentComposer
        Text(AppUtils.getStringResource(R.string.sectionLinkParkingBox, composer), style = MaterialTheme.typography.labelLarge.asBoldStyle())
    }

    /**
     * Uses the onSurface color and the body-large style, unlike the two button contents, which use
     * label-large.
     */
    @JvmField val itemContent: @Composable LazyItemScope.() -> Unit = {
        val composer = currentComposer
        Text(AppUtils.getStringResource(R.string.sectionParkingBoxes, composer), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
    }
}
