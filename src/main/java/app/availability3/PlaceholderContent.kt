/*
 * Renders one of four fixed pieces of UI, chosen by an integer code given at construction. The
 * companion object keeps one shared instance for each code from 0 to 3, and invoking an instance
 * composes its branch.
 */
package app.availability3
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.asTextStyle
import app.ui2.RemoteImage
import com.google.firebase.components.i

internal class PlaceholderContent(
    private val contentType: Int,
) {
    @Composable
    operator fun invoke() {
        // Codes outside 0 to 2 fall through to the back-chevron icon, including 3, which
        // footerContent uses.
        when (contentType) {
            0 ->
                Text(
                    stringResource(R.string.content_description_available_for_rental),
                    style = MaterialTheme.typography.titleLarge.asTextStyle(),
                )

            // The image is fixed at 24 dp and tinted with a color resource.
            1 ->
                RemoteImage(
                    modifier = Modifier.size(24.dp),
                    drawableRes = 2131166091,
                    colorFilter = ColorFilter.tint(colorResource(2131034353)),
                )

            2 ->
                Icon(
                    i.y(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )

            else ->
                Icon(
                    painter = painterResource(R.drawable.ic_back_chevron),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurface,
                )
        }
    }

    companion object {
        /**
         * Code 0 composes the titleLarge text branch, not an icon.
         */
        val iconContent: PlaceholderContent = PlaceholderContent(0)
        /**
         * Code 1 composes the tinted remote image rather than text.
         */
        val titleContent: PlaceholderContent = PlaceholderContent(1)
        val topBarContent: PlaceholderContent = PlaceholderContent(2)
        val footerContent: PlaceholderContent = PlaceholderContent(3)
    }
}
