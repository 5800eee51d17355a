/*
 * Holds ready-made composable lambdas that callers pass into slot parameters. Each member is a
 * stored value rather than a function, so every caller gets the same lambda instance. All but
 * alignedSmallIcon can be used in any layout; that one needs a RowScope.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.asMediumStyle as medium
import app.ui2.Image2

/** Shared composable slots: labels, an image and icons. */
object PlaceholderContent {
    /**
     * Both labels share the medium body1 style and differ only in their string resource.
     */
    val primaryLabel: @Composable () -> Unit = {
        Text(text = stringResource(2131886459), style = MaterialTheme.typography.body1.medium())
    }

    val secondaryLabel: @Composable () -> Unit = {
        Text(text = stringResource(2131886471), style = MaterialTheme.typography.body1.medium())
    }

    /**
     * Takes 85% of the available width, and ContentScale.Fit keeps the image's aspect ratio inside
     * that width.
     */
    val headerImage: @Composable () -> Unit = {
        Image2(
            modifier = Modifier.fillMaxWidth(0.85f),
            width = 2131165704,
            contentScale = ContentScale.Fit,
        )
    }

    /**
     * A 12 dp info icon tinted with onSurface at 60% alpha; the null contentDescription keeps
     * accessibility services from announcing it.
     */
    val smallIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        )
    }

    /**
     * Uses the same tint color resource as the image in OutlinedButtonLabel, at 32 dp.
     */
    val largeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131165632),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = colorResource(2131034353),
        )
    }

    /**
     * Matches smallIcon, but the RowScope receiver lets it center itself vertically, so it can
     * only be invoked inside a Row.
     */
    val alignedSmallIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null,
            modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        )
    }
}
