package com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.rideshare.CommunitiesViewModel
import app.settings2.LifecycleEventEffect
import app.ui.event.CreateRide
import app.ui.event.EditRide
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.RideSharingLocation
import com.quavatra.biz.api.msc.model.RideSharingOffer
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow

/**
 * The ride offers screen in its plainest form: the upcoming / past tabs, the recurring rides and the offers of the
 * selected tab, page by page, with the create-ride action. Tabs reload on every resume, as the screen's resume
 * observer does. The ride-details sheet that [rideId] / [isRecurring] open in the compiled form exists in no source
 * form (app/ridesharing2/ActionSheetHost, out for good), so the list is shown for them too; an open offer's row
 * opens the offer's editor, as the edit action of its details does.
 */
@Composable
fun CouponComposable(
    rideSharingOffersActivity: RideSharingOffersActivity,
    rideId: String?,
    rideSharingViewModel: CommunitiesViewModel,
    isRecurring: Boolean,
) {
    LifecycleEventEffect { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            RideSharingOffersActivity.updateStatusBarColor(rideSharingOffersActivity, "ride_list")
            rideSharingViewModel.loadTabs()
        }
    }
    val tabs by rideSharingViewModel.tabs.collectAsState()
    val recurringRides by rideSharingViewModel.selectedCommunities.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val offers = (rideSharingViewModel.communities as Flow<PagingData<Any>>).collectAsLazyPagingItems()
    val timeFormat = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = tabs.selectedTabIndex) {
            tabs.tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = index == tabs.selectedTabIndex,
                    onClick = {
                        rideSharingViewModel.selectTab(index)
                        rideSharingViewModel.loadTabs()
                    },
                    text = { Text(stringResource(tab.textId)) },
                )
            }
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            if (recurringRides.isNotEmpty()) {
                item { Text(stringResource(R.string.recurring_rides), Modifier.padding(16.dp)) }
                items(recurringRides.size) { index ->
                    val ride = recurringRides[index]
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text("${ride.timeStart} – ${ride.timeEnd}  ${ride.weekdays}")
                        Text("${ride.originLabel} → ${ride.destinationLabel}")
                    }
                    Divider()
                }
            }
            items(offers.itemCount) { index ->
                val offer = offers[index] as? RideSharingOffer ?: return@items
                // An open offer is edited (the edit action its details offer an open offer).
                val editable = offer.state == RideSharingOffer.State.OPEN
                Column(Modifier.fillMaxWidth().clickable(editable) {
                    rideSharingOffersActivity.navigationDispatcher.navigate(EditRide(offer.identifier, false))
                }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(offer.title ?: "${offer.origin.label()} → ${offer.destination.label()}")
                    Text(timeFormat.format(offer.departureTime))
                }
                Divider()
            }
            if (offers.itemCount == 0 && recurringRides.isEmpty() && tabs.communities != null) {
                item { Text(stringResource(R.string.no_rides_offered), Modifier.padding(16.dp)) }
            }
        }
        Button(
            onClick = { rideSharingOffersActivity.navigationDispatcher.navigate(CreateRide(null, null, null, null)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.button_create_ride))
        }
    }
}

/** A ride's end as the ride-sharing screens name it: its own name, else its address's. */
internal fun RideSharingLocation.label(): String = name ?: address?.name ?: ""
