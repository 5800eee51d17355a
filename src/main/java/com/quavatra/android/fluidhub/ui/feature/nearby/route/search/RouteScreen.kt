/*
 * Renders the route search from the state that RouteActivity's view model holds in _uiState, and
 * the state's subtype picks the mode. Search and Initial show the editable form. The three loading
 * states show a spinner. The other states show the trips found. The two ends and the settings come
 * only from state.content. Changes go back through view model methods, or by writing _uiState
 * directly for the swap and for earlier / later paging. Ends return from
 * AutoCompleteSearchActivity through one result launcher. A history row refills both ends and
 * searches again, and a tapped trip opens RouteDetailActivity with the whole trip list.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.route.search

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.booking.sync.RouteSheetAction
import app.booking.sync.fetchEarlierRoute
import app.booking.sync.fetchLaterRoute
import app.content.EarlierTripsLoading
import app.content.Initial
import app.content.LaterTripsLoading
import app.content.Search
import app.content.TextContent
import app.content.TripsLoading
import app.content.WrappedEntityState
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.trip.legs.TripOverviewState
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import data.entity.RouteSearchEntity
import kotlinx.coroutines.launch

/**
 * The route search (plainest form): start and destination, the time setting, the search, and the found trips with
 * earlier / later pages, or the recent searches while the search form shows. All from RouteActivity's view model;
 * the ends are picked with the location search (AutoCompleteSearchActivity).
 * [permissionLauncher] is the activity's permission request, handed in with the screen.
 */
@Composable
fun RouteScreen(activity: RouteActivity, permissionLauncher: ActivityResultLauncher<String>) {
    val viewModel = activity.viewModel
    // _uiState is collected directly, so each write to it below, including the swap and the paging
    // states, recomposes this screen.
    val state by viewModel._uiState.collectAsState()
    val content = state.content

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = activity::onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
        // The location search returns its pick for the end it was opened for (as CallbackDispatcher kind 0 reads it).
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val picked = result.data?.getParcelableExtra<AutoCompleteSearchResult>("extra_auto_complete_search_result")
            // A cancelled search, or a result without the extra, changes nothing.
            if (result.resultCode == Activity.RESULT_OK && picked != null) {
                // The pick's coordinate becomes a NormalizedWgs84Coordinate. A pick without a
                // coordinate gives an endpoint with no coordinate, holding only its name and
                // location id.
                val endpoint = RouteSearchEndpoint(
                    picked.type ?: Endpoint.DESTINATION, picked.name, picked.locationIdentifier,
                    picked.coordinate?.let { NormalizedWgs84Coordinate(it.latitude, it.longitude) }
                )
                // The type carried by the pick decides whether the start or the destination is
                // replaced.
                when (picked.type) {
                    Endpoint.ORIGIN -> viewModel.setOrigin(endpoint)
                    Endpoint.DESTINATION -> viewModel.setDestination(endpoint)
                    else -> Unit
                }
            }
        }
        // In the form a tap on an end opens the location search for it; elsewhere it goes back to the form
        // (switchToSearch).
        val inForm = state is Search || state is Initial
        // Builds the row modifier for one end. It captures inForm from this composition, so a
        // state change rebuilds it with the new behaviour.
        val endpointRow = { type: Endpoint ->
            Modifier.fillMaxWidth().clickable {
                if (inForm) {
                    pick.launch(
                        Intent(activity, AutoCompleteSearchActivity::class.java).putExtra("extras_search_type", type)
                    )
                } else {
                    // Outside the form, a tap on either end only returns to the form. A second tap
                    // then opens the location search.
                    viewModel.switchToSearch()
                }
            }.padding(vertical = 8.dp)
        }
        // An end that is not set shows its label followed by an empty name.
        Text(
            stringResource(R.string.location_field_origin) + ": " + (content.origin?.name ?: ""),
            endpointRow(Endpoint.ORIGIN),
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            stringResource(R.string.location_field_destination) + ": " + (content.destination?.name ?: ""),
            endpointRow(Endpoint.DESTINATION),
            style = MaterialTheme.typography.bodyLarge
        )
        (state as? Search)?.let { form ->
            // Swaps start and destination; only the search form takes it.
            TextButton(onClick = {
                viewModel._uiState.value = form.copy(
                    commonStateProperties = content.copy(origin = content.destination, destination = content.origin)
                )
            }) { Text(stringResource(R.string.origin_destination_swap)) }
        }
        // Shows the current time and sort settings as text. The button below opens the sheet that
        // changes them.
        Text(content.settings.getDisplayText(), style = MaterialTheme.typography.bodyMedium)
        // The sort settings sheet (RouteSheetAction's settings kind); when saved it reports to the activity.
        TextButton(onClick = RouteSheetAction(activity, 1)) { Text(stringResource(R.string.section_title_settings)) }
        // Enabled only when both ends are set. A tap searches with whatever the view model
        // currently holds.
        Button(
            onClick = viewModel::loadInitialData,
            enabled = content.origin != null && content.destination != null,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        ) { Text(stringResource(R.string.route_search_button)) }

        // Any of the three loading states shows the spinner. The same flag disables the earlier
        // and later buttons while a fetch runs.
        val loading = state is TripsLoading || state is EarlierTripsLoading || state is LaterTripsLoading
        if (loading) CircularProgressIndicator()

        val search = state as? Search
        if (search != null) {
            // The recent searches: a header text, then one row a search; a row searches that pair again.
            LazyColumn(Modifier.fillMaxSize()) {
                // The history list mixes header texts (TextContent) and stored searches
                // (WrappedEntityState). Items of any other kind render nothing.
                items(search.historyItems) { item ->
                    when (item) {
                        is TextContent -> Text(item.text, style = MaterialTheme.typography.titleSmall)
                        is WrappedEntityState -> Text(
                            item.entity.originName + " → " + item.entity.destinationName,
                            Modifier.fillMaxWidth().clickable {
                                // Both ends are replaced from the stored search first, and only
                                // then is the search started.
                                viewModel.setOrigin(item.entity.toEndpoint(Endpoint.ORIGIN))
                                viewModel.setDestination(item.entity.toEndpoint(Endpoint.DESTINATION))
                                viewModel.loadInitialData()
                            }.padding(vertical = 8.dp)
                        )
                    }
                }
            }
        } else {
            // Only TripOverviewState items count as trips; other items in the list are dropped. A
            // null list is treated as empty here.
            val trips = state.items.orEmpty().filterIsInstance<TripOverviewState>()
            if (trips.isNotEmpty()) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(
                        onClick = { viewModel.searchText?.let {
                            // Earlier paging needs searchText. The state moves to
                            // EarlierTripsLoading with the current items kept, so the list stays
                            // shown during the fetch. The fetch runs in the view model's scope, so
                            // it is not cancelled when this composition leaves.
                            viewModel._uiState.value = EarlierTripsLoading(viewModel.currentRouteParams(), state.items)
                            viewModel.viewModelScope.launch { viewModel.fetchEarlierRoute(it) }
                        } },
                        enabled = !loading && viewModel.searchText != null
                    ) { Text(stringResource(R.string.route_search_earlier)) }
                    TextButton(
                        onClick = { viewModel.selectedRouteId?.let {
                            // Later paging follows the same pattern but is keyed on
                            // selectedRouteId, and the button stays disabled while that id is
                            // null.
                            viewModel._uiState.value = LaterTripsLoading(viewModel.currentRouteParams(), state.items)
                            viewModel.viewModelScope.launch { viewModel.fetchLaterRoute(it) }
                        } },
                        enabled = !loading && viewModel.selectedRouteId != null
                    ) { Text(stringResource(R.string.route_search_later)) }
                }
            } else if (!loading && state.items != null) {
                // The message needs a non-null item list that holds no trips while nothing is
                // loading. A null list shows neither trips nor the message.
                Text(stringResource(R.string.no_results_message))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // The index counts within the filtered trips, the same list sent as trips_key, so
                // trip_pos points at the tapped trip.
                itemsIndexed(trips) { index, trip ->
                    // A trip opens the route detail on its page, with the trips found (the extras RouteDetailActivity reads).
                    Column(Modifier.fillMaxWidth().clickable {
                        activity.startActivity(Intent(activity, RouteDetailActivity::class.java)
                            .putParcelableArrayListExtra("trips_key", ArrayList(trips.map { it.trip }))
                            .putExtra("trip_pos", index))
                    }.padding(vertical = 8.dp)) {
                        // The loader fills the state by position: its departureTime holds the trip's "departure - arrival"
                        // label and its arrivalTime the distance label, where there is one.
                        Text(
                            listOfNotNull(trip.departureTime, trip.arrivalTime).joinToString(" · "),
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The provider name and the summary each add a line only when present.
                        trip.tspName?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                        trip.summaryText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                    // Each trip is followed by a divider, the last one included.
                    HorizontalDivider()
                }
            }
        }
    }
}

/** One end of a stored search as a route endpoint of [type]. */
private fun RouteSearchEntity.toEndpoint(type: Endpoint): RouteSearchEndpoint {
    // Only ORIGIN reads the origin fields; any other type reads the destination side.
    val origin = type == Endpoint.ORIGIN
    val lat = if (origin) originLat else destinationLat
    val lon = if (origin) originLon else destinationLon
    // The coordinate is built only when both latitude and longitude are present. If either one is
    // missing, the endpoint has no coordinate.
    return RouteSearchEndpoint(
        type,
        if (origin) originName else destinationName,
        if (origin) originId else destinationId,
        if (lat != null && lon != null) NormalizedWgs84Coordinate(lat, lon) else null
    )
}
