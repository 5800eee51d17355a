package app.trip2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.trip.ui.RouteLegInfoUi
import app.trip.ui.SectionItem
import app.trip.ui.TripDetailsUi
import app.trip.ui.TripDetailsWaypointUi
import app.ui2.PageIndicatorState
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.Trip
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The route detail screen (RouteDetailActivity): the trips of a route search, one page each, starting at [tripPos].
 * The view model maps the trips (TripsMappingCoroutine) and keeps the shown page in its pager state; a page shows the
 * trip's date, duration, CO₂ and calories, its legs and waypoints, and the footer's warnings and copyrights.
 */
@Composable
fun RouteDetailScreen(activity: RouteDetailActivity, trips: List<Trip>, tripPos: Int) {
    val viewModel = activity.viewModel
    LaunchedEffect(trips) {
        viewModel.trips = trips
        viewModel.mutableState.update { it.copy(tripPagerState = PageIndicatorState(tripPos, trips.size)) }
        viewModel.viewModelScope.launch(block = TripsMappingCoroutine(trips, viewModel))
    }
    val state by viewModel.pagerState.collectAsState()
    val page = state.tripPagerState.currentPage
    val showPage = { index: Int ->
        viewModel.mutableState.update { it.copy(tripPagerState = PageIndicatorState(index, it.tripPagerState.totalPages)) }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp)) {
            TextButton(onClick = activity::finish) { Text(stringResource(R.string.back)) }
            if (page > 0) TextButton(onClick = { showPage(page - 1) }) { Text(stringResource(R.string.action_previous)) }
            Text("${page + 1} / ${state.trips.size}", Modifier.padding(12.dp))
            if (page < state.trips.size - 1) TextButton(onClick = { showPage(page + 1) }) {
                Text(stringResource(R.string.action_next))
            }
        }
        val trip = state.trips.getOrNull(page)
        if (trip == null) CircularProgressIndicator(Modifier.padding(16.dp)) else TripPage(trip)
    }
}

@Composable
private fun TripPage(trip: TripDetailsUi) {
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            Text(trip.metadata.date)
            Text(trip.metadata.duration)
            trip.metadata.carbonEmissions?.let { Text(it) }
            trip.metadata.calories?.let { Text(stringResource(R.string.calories_format, it.toString())) }
        }
        items(trip.tripComponents) { Section(it) }
        items(trip.footer.warnings) { Text(it) }
        trip.footer.copyrights?.let { item { Text(it) } }
    }
}

@Composable
private fun Section(item: SectionItem) {
    when (item) {
        is RouteLegInfoUi -> Column(Modifier.padding(vertical = 8.dp)) {
            Text(item.title)
            item.distance?.let { Text(it) }
        }
        is TripDetailsWaypointUi -> item.name?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
    }
}
