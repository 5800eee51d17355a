/*
 * Renders one ride offer as a stateless card. Its parts are a header row, a 1dp divider, and a
 * status row, all drawn only from the parameters. The header shows the badge, the title and
 * optional subtitle, the origin and destination names, and a trailing icon. The status row's
 * content depends on the offer's state and on whether the list is the upcoming timeframe.
 */
package app.ridesharing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.google.firebase.components.i
import app.schedule.EventTimeframe
import app.geo.RideSharingCommunity
import locations.LocationDetails
import styles.themed

@Composable
fun RideOfferCard(
    offer: RideSharingOffer,
    badgeLabel: String,
    title: String,
    subtitle: String?,
    spacing: Int,
    listType: EventTimeframe,
    requesters: List<RideSharingRequest>?,
    communities: List<RideSharingCommunity>?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The offer badge is drawn inside the content lambda passed to i.c, which gets a 48dp
            // modifier centred vertically in the row.
            i.c(
                Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically),
                RoundedCornerShape(4),
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f)
            ) {
                OfferBadge(offer, badgeLabel)
            }

            Column {
                Text(
                    text = title,
                    style = themed(MaterialTheme.typography.bodyLarge)
                )

                // The spacer and subtitle appear only when subtitle is non-null, and an empty
                // string still takes the space. The gap is one less than spacing, so spacing 5
                // gives a 4dp spacer.
                subtitle?.let {
                    Spacer(modifier = Modifier.height((spacing - 1f).dp))
                    Text(
                        text = it,
                        style = themed(MaterialTheme.typography.bodyLarge)
                    )
                }
            }

            // The weight lets this column take whatever width the badge, the title column and the
            // 32dp icon leave, which keeps the icon at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                LocationDetails(offer.origin.name, offer.destination.name, spacing)
            }

            Icon(
                painter = painterResource(2131165632),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterVertically),
                tint = colorResource(2131034353)
            )
        }

        // Thin divider between the header and the status row
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131035110))
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A canceled offer always shows EmptyState, whatever the timeframe. Other offers show
            // RequestStatusIcons only when the list is UPCOMING and has at least one requester.
            // Every other case shows Placeholder.
            when (offer.state) {
                RideSharingOffer.State.CANCELED -> EmptyState()
                else -> {
                    if (listType == EventTimeframe.UPCOMING) {
                        // isNullOrEmpty smart-casts requesters to a non-null list, so it can be
                        // passed directly.
                        if (!requesters.isNullOrEmpty()) {
                            RequestStatusIcons(requesters)
                        } else {
                            Placeholder()
                        }
                    } else {
                        Placeholder()
                    }
                }
            }

            // This repeats the canceled check from above, so canceled offers get no chips. For
            // other offers, the weighted spacer pushes the chips to the row's end, and a null
            // communities list is passed through unchanged.
            if (offer.state != RideSharingOffer.State.CANCELED) {
                Spacer(modifier = Modifier.weight(1f))
                CommunityChips(communities)
            }
        }
    }
}
