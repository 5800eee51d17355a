/*
 * Builds the Compose pieces of the ride-sharing list: an offer card plus small rows for community
 * icons, request status icons, an empty list and an offer with no requests. The offer card derives
 * its display strings, the visible requests and the resolved communities from one offer, then
 * hands them all to RideOfferCard. Each derived value is cached with remember keyed on the offer,
 * so it is recomputed only when a different offer is passed. The request filter in OfferCard and
 * the icon choice in RequestStatusIcons cover the same three request states. Fixed sample
 * locations, requests and communities are built at the end from the same model types.
 */
package app.ridesharing.ui

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.duration.formatWithPattern
import app.duration.localizedDatePattern
import app.schedule.EventTimeframe
import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import app.theme4.emphasized
import app.ui.common2.ImageCard
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.RideSharingLocation
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.RideSharingPassenger
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.google.firebase.components.i
import java.util.Locale
import androidx.compose.ui.layout.ContentScale

/**
 * A card displaying details of a ride offer.
 */
@Composable
fun OfferCard(
    offer: RideSharingOffer,
    communityDetails: List<RideSharingCommunity>?,
    onClick: (RideSharingOffer) -> Unit,
    timeframe: EventTimeframe,
) {
    // The month text is uppercased with Locale.ROOT, so the case mapping does not vary with the
    // device locale.
    val departureDate = remember(offer) {
        val pattern = localizedDatePattern("MMM")
        offer.departureTime.formatWithPattern(pattern).uppercase(Locale.ROOT)
    }
    val departureTime = remember(offer) {
        val pattern = localizedDatePattern("HHmm")
        offer.departureTime.formatWithPattern(pattern)
    }
    // This is null when the offer has no arrival time, because the safe call skips formatting
    // entirely.
    val arrivalTime = remember(offer) {
        val pattern = localizedDatePattern("HHmm")
        offer.arrivalTime?.formatWithPattern(pattern)
    }
    // This fixed value has no key, so it stays the same across recompositions and is not taken
    // from the offer.
    val totalSeats = remember { 6 }

    // Only pending, accepted and declined requests are kept, which are the three states
    // RequestStatusIcons draws; a null request list stays null rather than becoming empty.
    val requests = remember(offer) {
        offer.requests?.filter {
            it.state == RideSharingRequestState.PENDING ||
                    it.state == RideSharingRequestState.ACCEPTED ||
                    it.state == RideSharingRequestState.DECLINED
        }
    }

    // Resolves the offer's community identifiers against the known communities.
    val communities = remember(offer, communityDetails) {
        // mapNotNull drops references with no matching community, and a null communityDetails
        // makes every lookup fail, giving an empty list; a null offer.communities gives null
        // instead. For example, references 1 and 4 checked against communities 1 to 3 yield just
        // community 1.
        offer.communities?.mapNotNull { communityRef ->
            communityDetails?.find { it.identifier == communityRef }
        }
    }

    // The whole card is full width and clickable and reports this offer to onClick;
    // RoundedCornerShape(8) rounds each corner by 8 percent of the shape size.
    i.c(
        Modifier.fillMaxWidth().clickable { onClick(offer) },
        RoundedCornerShape(8),
    ) {
        // The timeframe is not part of any remember key and is passed through as received.
        RideOfferCard(offer, departureDate, departureTime, arrivalTime, totalSeats, timeframe, requests, communities)
    }
}

/**
 * Shows an icon followed by the ridesharing_empty text, spaced 6 dp apart and centred vertically;
 * ContentScale.Inside only shrinks a drawable larger than 28 dp and never enlarges it.
 */
@Composable
fun EmptyState() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageCard(
            modifier = Modifier.size(28.dp),
            drawableRes = R.drawable.ic_axis_vertical,
            contentScale = ContentScale.Inside,
        )
        Text(
            text = stringResource(R.string.ridesharing_empty),
            style = MaterialTheme.typography.body2.emphasized(),
        )
    }
}

/**
 * A row of community avatars.
 */
@Composable
fun CommunityChips(communities: List<RideSharingCommunity>?) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A null list draws an empty row, and icons appear in list order.
        communities?.forEach { community ->
            ImageCard(
                modifier = Modifier.size(28.dp),
                bitmap = community.icon,
                contentScale = ContentScale.Inside,
            )
        }
    }
}

/**
 * The 28 dp minimum height matches the icon size used by the other rows, so this row is at least
 * as tall as a row of icons.
 */
@Composable
fun Placeholder() {
    Row(
        modifier = Modifier.defaultMinSize(minHeight = 28.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text is dimmed by drawing the theme colour at half alpha.
        Text(
            text = stringResource(R.string.ridesharing_no_requests),
            color = MaterialTheme.colors.e().copy(alpha = 0.5f),
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * One status icon per request; requests in other states are skipped.
 */
@Composable
fun RequestStatusIcons(requests: List<RideSharingRequest>?) {
    Row {
        requests?.forEach { request ->
            val icon = when (request.state) {
                RideSharingRequestState.PENDING -> R.drawable.clock
                RideSharingRequestState.ACCEPTED -> R.drawable.check
                // Declined requests reuse the same drawable as the EmptyState icon.
                RideSharingRequestState.DECLINED -> R.drawable.ic_axis_vertical
                else -> null
            }
            icon?.let {
                ImageCard(
                    modifier = Modifier.size(28.dp),
                    drawableRes = it,
                    contentScale = ContentScale.Inside,
                )
            }
        }
    }
}

/**
 * Each of the two locations gives only a coordinate and an address line, and the two middle fields
 * are null.
 */
private val sampleLocations = listOf(
    RideSharingLocation(
        NormalizedWgs84Coordinate(48.29084386387799, 14.290174352961623),
        null,
        null,
        "Bahnhofplatz 3-6, Oberösterreich, 4020 Linz",
    ),
    RideSharingLocation(
        NormalizedWgs84Coordinate(48.208292977197196, 16.37300702838231),
        null,
        null,
        "Stephansplatz 1, 1010 Wien",
    ),
)

/**
 * One accepted and one pending request, which RequestStatusIcons draws as a check followed by a
 * clock.
 */
val sampleRequests = listOf(
    RideSharingRequest(
        "",
        RideSharingPassenger("", null, null),
        RideSharingRequestState.ACCEPTED,
        null,
    ),
    RideSharingRequest(
        "",
        RideSharingPassenger("", null, null),
        RideSharingRequestState.PENDING,
        null,
    ),
)

/**
 * Builds three communities with identifiers "1" to "3" and names Community 1 to Community 3, each
 * with a new 220 by 220 RGB_565 bitmap as its icon; the identifiers are the strings compared in
 * OfferCard's lookup.
 */
private val sampleCommunities = (1..3).map { id ->
    RideSharingCommunity(
        id.toString(),
        Bitmap.createBitmap(220, 220, Bitmap.Config.RGB_565),
        PrivacyLevel.PRIVATE,
        "Community $id",
    )
}
