package app.booking.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.summary.BookingCard
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.geo.RouteSearchInput
import app.ui.event.CouponsList
import app.ui.event.GalsaLiaList
import app.ui.event.LockAccess
import app.ui.event.PointsTransactions
import app.util.decodeBitmap
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Tsp
import java.io.ByteArrayOutputStream

/*
 * The home screen's sections (CommunityScreen's pieces), in their plainest working form: each shows
 * what EventsViewModel's state holds and hands a click to the action the screen gets. An action no navigation event
 * exists for is not drawn (its callback is null).
 */

/** A next-events card of the home screen (BookingCard, as EventsViewModel.mapEvents builds them). */
typealias EventItem = BookingCard

/** A bookable provider of the home screen (the state's tspList: providers with a direct-book mode). */
typealias TspItem = Tsp

/** A community of the home screen (the state's communityConnections / pendingCommunityRequests). */
typealias CommunityItem = CommunityConnection

/** A community's energy monitoring installation. */
typealias GalsaLia = com.quavatra.biz.api.msc.model.GalsaLia

/**
 * A feature chip of a connected community: its [label] and the navigation [event] a click sends.
 */
data class CommunityFeature(
    val communityId: String,
    val communityName: String,
    val label: String,
    val event: ActionWrapper,
)

/**
 * The feature chips of the connected communities, in the order the features are declared: coupons (with the points
 * summary when points are on too, as the compiled feature click does), points (the points transactions), access (the
 * community's locks) and energy monitors (the GalsaLia list). Null while no communities are loaded.
 */
val BookingUiState.communityFeatures: List<CommunityFeature>?
    get() = communityConnections?.filterIsInstance<CommunityConnection>()?.flatMap { community ->
        val features = community.features ?: return@flatMap emptyList()
        val id = community.id
        buildList {
            if (features.coupons == true) {
                val summary = if (features.points == true) community.points else null
                add(CommunityFeature(id, community.name, app.availability3.AppHelpers.resources.getString(R.string.coupons),
                    CouponsList(id, summary?.balance, summary?.term)))
            }
            if (features.points == true) {
                val balance = community.points?.balance ?: 0
                add(CommunityFeature(id, community.name,
                    app.availability3.AppHelpers.resources.getString(R.string.balance_points, balance.toString()),
                    PointsTransactions(id)))
            }
            if (features.access == true) {
                add(CommunityFeature(id, community.name, app.availability3.AppHelpers.resources.getString(R.string.my_access),
                    LockAccess(id)))
            }
            if (features.energyMonitors == true) {
                add(CommunityFeature(id, community.name,
                    app.availability3.AppHelpers.resources.getString(R.string.label_energy_monitor), GalsaLiaList(id)))
            }
        }
    }

/** The community icon's bytes as the API carries them (JPEG). */
fun Bitmap.bitmapToJpegBytes(): ByteArray {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, out)
    return out.toByteArray()
}

/**
 * The "where to" widget (feature HomeWidgetWhereTo, the state's showNextEventsWidget): a search field look-alike that
 * opens the address search; its result starts the route search (WhereToResultCallback).
 */
@Composable
fun WhereToWidget(viewState: BookingUiState, onClick: () -> Unit) {
    if (!viewState.showNextEventsWidget) return
    Card(Modifier.fillMaxWidth().padding(12.dp).clickable(onClick = onClick)) {
        Text(
            stringResource(R.string.route_destination_hint),
            Modifier.padding(16.dp),
            style = MaterialTheme.typography.subtitle1,
        )
    }
}

/**
 * The address search's result for the "where to" widget: a picked place becomes the destination of a route search
 * ([eventHandler]: MainActivityEventHandler kind 0). A cancelled search or a result without a place changes nothing.
 */
class WhereToResultCallback(private val eventHandler: (RouteSearchInput) -> Unit) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val found = result.data?.extras?.get("extra_auto_complete_search_result") as? AutoCompleteSearchResult ?: return
        // A coordinate goes along only where no location id names the place.
        val coordinate = if (found.locationIdentifier == null) {
            found.coordinate?.let { NormalizedWgs84Coordinate(it.latitude, it.longitude) }
        } else {
            null
        }
        eventHandler(RouteSearchInput(RouteSearchEndpoint(Endpoint.DESTINATION, found.name, found.locationIdentifier, coordinate)))
    }
}

/**
 * The next events (cards, a click hands the card to [onEventClicked]; "show all" when there are more and a target is
 * given) and the open ride sharing offers (a click sends the offer card's navigation target through [onAction]).
 */
@Composable
fun EventsSection(
    viewState: BookingUiState,
    onEventClicked: (EventItem) -> Unit,
    onShowAllEventsClicked: (() -> Unit)?,
    onAction: (ActionWrapper) -> Unit,
) {
    val events = viewState.upcomingEvents
    val cards = events?.nextEventCards?.filterIsInstance<BookingCard>().orEmpty()
    if (cards.isNotEmpty()) {
        HeaderText(stringResource(R.string.next_events_section_upcoming))
        for (card in cards) EventCard(card) { onEventClicked(card) }
        if (events?.showAllEventsButton == true && onShowAllEventsClicked != null) {
            TextButton(onClick = onShowAllEventsClicked, modifier = Modifier.padding(horizontal = 12.dp)) {
                Text(stringResource(R.string.list_action_show_all))
            }
        }
    }
    val offers = viewState.openRidesharingTasks?.filterIsInstance<BookingCard>().orEmpty()
    if (offers.isNotEmpty()) {
        HeaderText(stringResource(R.string.products_title_guests))
        for (offer in offers) EventCard(offer) { offer.bookingRef?.let(onAction) }
    }
}

/** One event: its image, product name, date and time range (also the next-events list's row). */
@Composable
internal fun EventCard(card: BookingCard, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable(onClick = onClick)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            card.image?.let {
                Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column {
                Text(card.productName, style = MaterialTheme.typography.subtitle1)
                card.dateText?.let { Text(it) }
                card.timeRange?.let { Text(it, style = MaterialTheme.typography.caption) }
            }
        }
    }
}

/**
 * The ride sharing buttons: offer a ride, my offered rides, my search agents, find a ride.
 */
@Composable
fun RidesSection(
    onCreateRideClicked: () -> Unit,
    onMyRidesClicked: () -> Unit,
    onSearchAgentsClicked: () -> Unit,
    onFindRidesClicked: () -> Unit,
) {
    HeaderText(stringResource(R.string.product_description_label_ride_sharing), true)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedButton(onClick = onCreateRideClicked, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.ride_sharing_create_trip_button_text), textAlign = TextAlign.Center)
        }
        OutlinedButton(onClick = onMyRidesClicked, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.products_title_guests), textAlign = TextAlign.Center)
        }
    }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedButton(onClick = onSearchAgentsClicked, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.ride_card_prefix_matching), textAlign = TextAlign.Center)
        }
        OutlinedButton(onClick = onFindRidesClicked, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.action_search), textAlign = TextAlign.Center)
        }
    }
}

/**
 * The user's communities: the header (with the join button when communities can be joined and a target is given),
 * the connected communities, then the pending requests and promoted communities (a click hands them to
 * [onCommunityRequestClicked]); the empty state when there are none.
 * [onLockClicked] and [onGalsaLiaClicked] are not drawn: they act on values the state doesn't hold (a lock flag, an
 * energy installation); the community's access and energy monitors are reached through its feature chips.
 */
@Composable
fun CommunitiesSection(
    viewState: BookingUiState,
    onCommunityClicked: ((CommunityConnection) -> Unit)?,
    onCommunityRequestClicked: (CommunityConnection) -> Unit,
    onLockClicked: ((Boolean) -> Unit)?,
    onJoinCommunitiesClicked: (() -> Unit)?,
    onGalsaLiaClicked: ((GalsaLia) -> Unit)?,
) {
    // Without communities (signed out: the state carries none) the section isn't drawn.
    val connected = viewState.communityConnections?.filterIsInstance<CommunityConnection>() ?: return
    val pending = viewState.pendingCommunityRequests?.filterIsInstance<CommunityConnection>().orEmpty()
    if (viewState !is UpcomingEventsLoaded) return
    CommunitiesHeader(
        customTopPadding = true,
        showJoinButton = viewState.showJoinCommunities && onJoinCommunitiesClicked != null,
        onJoinClicked = { onJoinCommunitiesClicked?.invoke() },
    )
    if (connected.isEmpty() && pending.isEmpty()) EmptyState()
    for (community in connected) {
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
        CommunityItemCard(
            if (onCommunityClicked != null) modifier.clickable { onCommunityClicked(community) } else modifier,
            community,
        ) { onCommunityRequestClicked(community) }
    }
    for (request in pending) {
        CommunityItemCard(Modifier.fillMaxWidth().padding(horizontal = 12.dp), request) {
            onCommunityRequestClicked(request)
        }
    }
}

/**
 * A community's card: icon, name and points; a pending request or a promoted community opens its invitation
 * (ConnectionInvitation, as the compiled home callback sends it) through [onClick].
 */
@Composable
fun CommunityItemCard(modifier: Modifier, community: CommunityItem, onClick: (ActionWrapper) -> Unit) {
    val invitation = community.state == CommunityConnectionState.REQUEST_PENDING ||
        community.state == CommunityConnectionState.CONNECTABLE
    val cardModifier = if (invitation) {
        modifier.clickable { onClick(app.ui.event.ConnectionInvitation(community.id, false)) }
    } else {
        modifier
    }
    Card(cardModifier.padding(vertical = 4.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            community.icon.decodeBitmap()?.let {
                Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(Modifier.width(12.dp))
            }
            Column {
                Text(community.name, style = MaterialTheme.typography.subtitle1)
                when {
                    community.state == CommunityConnectionState.REQUEST_PENDING ->
                        Text(stringResource(R.string.community_pending_title), style = MaterialTheme.typography.caption)
                    community.state == CommunityConnectionState.CONNECTABLE ->
                        Text(community.invitation.message, style = MaterialTheme.typography.caption)
                    community.points != null -> Text(
                        stringResource(R.string.balance_points, community.points!!.balance.toString()),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/** A feature chip: the feature's label over its community's name; a click hands the feature to [onClick]. */
@Composable
fun CommunityFeatureItem(feature: CommunityFeature, onClick: (CommunityFeature) -> Unit) {
    Card(Modifier.fillMaxWidth().clickable { onClick(feature) }) {
        Column(Modifier.padding(8.dp)) {
            Text(feature.label, style = MaterialTheme.typography.subtitle2)
            Text(feature.communityName, style = MaterialTheme.typography.caption)
        }
    }
}

/** The bookable providers (direct-book mode); a click hands the provider to [onTspClicked]. */
@Composable
fun TspSection(viewState: BookingUiState, onTspClicked: (TspItem) -> Unit) {
    val tsps = viewState.tspList?.filterIsInstance<Tsp>().orEmpty()
    if (tsps.isEmpty()) return
    HeaderText(stringResource(R.string.section_header_services), true)
    for (tsp in tsps) {
        Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable { onTspClicked(tsp) }) {
            Text(tsp.title, Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1)
        }
    }
}
