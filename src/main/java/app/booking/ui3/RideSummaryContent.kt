/*
 * Draws a ride status header: a row with a leading countdown or icon, an optional title and an
 * optional expand toggle, with a details text under it that animates in and out. The leading
 * element is chosen from rideState and minutesUntilArrival. The caller owns the expansion state:
 * the toggle only calls onToggleExpanded, and the header redraws from the expanded value passed
 * back.
 */
package app.booking.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ridestate.RideState
import app.ridestatus.RideCountdown
import app.ui2.ComposeComponents

@Composable
internal fun RideStatusHeader(
    isExpandable: Boolean,
    details: String?,
    expanded: Boolean,
    rideState: RideState,
    minutesUntilArrival: Int,
    iconResId: Int?,
    titleResId: Int?,
    onToggleExpanded: () -> Unit,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // At pickup the countdown always shows 0, whatever minutesUntilArrival holds.
            if (rideState == RideState.RIDE_AT_PICKUP) {
                RideCountdown(Modifier.padding(vertical = 6.dp).padding(start = 8.dp), 0)
            } else if (rideState == RideState.RIDE_UNDERWAY && minutesUntilArrival < 60) {
                // Underway with, say, 45 minutes left shows a countdown of 45; at 60 or more the
                // icon branch below is used instead.
                RideCountdown(Modifier.padding(vertical = 6.dp).padding(start = 8.dp), minutesUntilArrival)
            } else {
                // Without an icon a small gap keeps the title aligned
                iconResId?.let {
                    ComposeComponents.ResourceImage(
                        modifier = Modifier.padding(vertical = 12.dp).padding(start = 6.dp).size(28.dp),
                        resId = it,
                    )
                } ?: Spacer(Modifier.width(6.dp))
            }
            titleResId?.let {
                // weight(1f) makes the title fill the free width and push the toggle to the row's
                // end; with no title the toggle sits next to the leading element.
                Text(
                    text = stringResource(it),
                    modifier = Modifier.weight(1f).padding(vertical = 12.dp),
                    style = MaterialTheme.typography.body1,
                )
            }
            // The same condition guards the details text below, so a toggle never shows without
            // text to expand, and null details hide both.
            if (isExpandable && details != null) {
                val onClick = remember(onToggleExpanded) { { onToggleExpanded() } }
                // The icon resource switches with expanded and is tinted from a colour resource;
                // the remembered click lambda changes only with the callback.
                ComposeComponents.ResourceImage(
                    modifier = Modifier.padding(end = 12.dp).size(28.dp).clickable(onClick = onClick),
                    resId = if (expanded) 2131166061 else 2131166064,
                    colorFilter = ColorFilter.tint(colorResource(2131034353)),
                )
            }
        }
        if (isExpandable && details != null) {
            // Visibility follows expanded, so the text animates each time the caller flips it.
            AnimatedVisibility(visible = expanded) {
                Text(text = details)
            }
        }
    }
}
