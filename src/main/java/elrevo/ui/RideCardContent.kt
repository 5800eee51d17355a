/*
 * Builds two composable lambdas from CommunityUiData: a name row with an optional icon, and a
 * points line.
 */
package elrevo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.emphasized
import app.ui2.BitmapImage
import ui.community.CommunityUiData

fun rideCardContent(data: CommunityUiData): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = data.icon
        // Without an icon only the name is shown, and no gap is left because the 4.dp spacing
        // applies only between children.
        if (icon != null) {
            BitmapImage(
                bitmap = icon,
                modifier = Modifier.size(20.dp)
            )
        }
        Text(
            text = data.name,
            style = MaterialTheme.typography.body1.emphasized()
        )
    }
}

/**
 * Shows rideCreationPoints and pointsLabel separated by a space. For example, 50 and pts give "50
 * pts".
 */
fun rideDateTimeCardContent(data: CommunityUiData): @Composable () -> Unit = {
    Text(
        text = "${data.reward.rideCreationPoints} ${data.pointsLabel}",
        modifier = Modifier.padding(horizontal = 8.dp),
        style = MaterialTheme.typography.body1
    )
}
