/*
 * Builds box content for a location info card. Mode 0 draws a small orange dot, and only when the
 * location has a situation. Any other mode draws the location group icon as a bitmap.
 */
package app.service.config
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.BitmapImage
import app.location3.LocationOverview
import app.ui2.getRemoteImage

internal fun locationBadgeContent(
    infoCardState: LocationOverview,
    mode: Int,
): @Composable BoxScope.() -> Unit = {
    when (mode) {
        0 -> {
            if (infoCardState.hasSituation) {
                // The offset moves the 15dp dot 10dp left and 8dp down from where the box places
                // it.
                getRemoteImage(
                    modifier = Modifier
                        .size(15.dp).offset(x = (-10).dp, y = 8.dp),
                    image = R.drawable.orange_dot,
                )
            }
        }
        else -> BitmapImage(infoCardState.locationGroupIcon)
    }
}
