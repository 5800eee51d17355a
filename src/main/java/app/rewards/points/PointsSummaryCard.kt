/*
 * Draws a tappable, rounded, tinted card showing a points balance with an optional badge above an
 * optional bold title, and reports its measured width through a callback. The Column's modifier
 * chain sets the shape, tint, tap target and measurement, while the Row and the title Text decide
 * what appears. NextAction holds the two string keys that name what a tap on a coupons card opens.
 */
package app.rewards.points

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.PointsSummary

/**
 * A community feature's card in the rewards grid, as CommunityScreen.PointsSummaryCard draws it: the [badge] with the
 * points balance and term (where [showBalance]), the [title] below; a tap calls [onDetailsClick]. The card's measured
 * width goes to [balanceFormatter], which sizes the grid.
 */
@Composable
fun PointsSummaryCard(
    spacing: Dp,
    balanceFormatter: (Int) -> Unit,
    pointsSummary: PointsSummary?,
    @DrawableRes badge: Int?,
    @StringRes title: Int?,
    showBalance: Boolean,
    onDetailsClick: () -> Unit,
) {
    // Only the title uses this colour resource; the balance text takes the theme's onSurface
    // colour instead.
    val labelColor = if (AppTheme.isDarkThemeAllowed()) R.color.label_dark else R.color.label_light
    // Order matters here: clip comes before background, so the tint and the click ripple follow
    // the rounded corners. Clickable comes before padding, so the padded edge is tappable too.
    // Because onSizeChanged sits inside padding, it reports the content width in pixels without
    // the spacing on either side, and it reports again on each size change.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
            .clickable(onClick = onDetailsClick)
            .padding(spacing)
            .onSizeChanged { balanceFormatter(it.width) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With badge null the Row holds only the balance text.
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
            if (badge != null) Image(painterResource(badge), contentDescription = null, modifier = Modifier.size(18.dp))
            // For a balance of 120 with term "points" this reads "120 points". A null summary
            // gives "0 " (zero and a trailing space). When showBalance is false the text is empty
            // but still takes a line.
            Text(
                text = if (showBalance) "${pointsSummary?.balance ?: 0} ${pointsSummary?.term ?: ""}" else "",
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // A null title drops the label entirely, so the card is just the balance row.
        if (title != null) {
            Text(
                text = stringResource(title),
                color = colorResource(labelColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/** What a tap on the rewards grid's coupons card opens: the points (where the community has points) or the coupons. */
object NextAction {
    /**
     * Each constant's value equals its own name.
     */
    const val RETAIL_POINTS = "RETAIL_POINTS"
    const val COUPONS = "COUPONS"
}
