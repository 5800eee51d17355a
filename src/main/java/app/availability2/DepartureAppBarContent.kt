/*
 * Builds the departure list top bar from an optional DepartureListAppBarData: a back button, a
 * coloured line badge, a direction line over a fixed subtitle, and a refresh button at the end.
 * The showTitle flag only sets whether the back button is shown and how much start padding the
 * badge gets. When data is null, the badge and the direction line are skipped, leaving the
 * subtitle and the two buttons. The refresh button hands the data it was drawn with, which may be
 * null, back through onRefresh, so the caller decides what to reload.
 */
package app.availability2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun DepartureAppBarContent(
    showTitle: Boolean,
    data: DepartureListAppBarData?,
    onNavigateBack: () -> Unit,
    onRefresh: (DepartureListAppBarData?) -> Unit
) {
    TopAppBar {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(visible = showTitle) {
                IconButton(onClick = onNavigateBack) {
                    BackIcon()
                }
            }
            // One check covers both a null data and a null lineName; the badge colours are used
            // only when a name is present.
            if (data?.lineName != null) {
                // Line badge; it only needs its own start padding when no back button is shown
                Box(
                    modifier = Modifier
                        .padding(start = if (showTitle) 0.dp else 6.dp)
                        .size(40.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(data.lineBackgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    // The name uses the h1 style inside a 40 dp square, and text that overflows
                    // the square is cut with an ellipsis.
                    Text(
                        text = data.lineName,
                        color = data.lineTextColor,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.h1
                    )
                }
            }
            Spacer(Modifier.width(6.dp))
            // The weight makes the text column take all the space left between the badge and the
            // refresh button, which pins refresh to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                // Copying the value to a local lets the compiler smart-cast it to non-null for the
                // Text below.
                val direction = data?.direction
                if (direction != null) {
                    Text(
                        text = direction,
                        color = colorResource(2131034241),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }
                // The subtitle is always drawn, even when data is null.
                Text(
                    text = stringResource(2131887131),
                    color = colorResource(2131034241),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body2
                )
            }
            // The lambda captures the data from this composition, so a tap reports what the bar is
            // currently showing.
            IconButton(onClick = { onRefresh(data) }) {
                RefreshIcon()
            }
        }
    }
}
