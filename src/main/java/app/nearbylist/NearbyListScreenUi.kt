/*
 * Shows one provider's locations near the device. It reads the view model's state flow and
 * launches a new location search in the view model's scope on each ON_START. It also records the
 * latest lifecycle event for the status bar effect. The layout is a header row, an optional search
 * term and a body chosen by the state. Opening a row posts a LocationId navigation through the
 * view model instead of navigating here.
 */
package app.nearbylist

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.nearby.list.NearbyListUiData
import app.ui.event.LocationId
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import kotlinx.coroutines.launch

/**
 * The nearby list of one provider (NearbyListActivity's content): the provider's title, its locations near the
 * device (name, address, distance when location is granted), back and refresh. On each start the view model
 * searches the provider's locations ([UpdateLocationStateCoroutine], as the compiled screen's start observer does).
 */
@Composable
fun NearbyListScreen(activity: NearbyListActivity, tspId: String, tspTitle: String) {
    val viewModel: NearbyListViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    // Starts at ON_CREATE and is set to ON_START and ON_RESUME by the two effects, so
    // StatusBarEffect below always gets the most recent of those events.
    var event by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val scope = rememberCoroutineScope()
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        event = Lifecycle.Event.ON_START
        // Either fine or coarse location counts as granted.
        val hasPermission = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        // The search runs in the view model's scope rather than the composition's, so leaving
        // composition doesn't cancel it. The permission passed is the one checked at this start,
        // so a grant made while the screen was stopped is seen on the next start.
        viewModel.viewModelScope.launch(block = UpdateLocationStateCoroutine(viewModel, tspId, tspTitle, hasPermission, null))
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { event = Lifecycle.Event.ON_RESUME }
    // The status bar colour is applied on each resume.
    activity.StatusBarEffect(event, null) { }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(8.dp)) {
            TextButton(onClick = activity::onBackPressed) { Text(stringResource(R.string.back)) }
            // Until the state carries a title, the provider title passed in is shown. InitialState
            // is one such case, since every property it has is null.
            Text(state.title ?: tspTitle, Modifier.weight(1f).padding(12.dp))
            // Unlike the start search, a refresh runs in the composition's scope and is cancelled
            // if the screen leaves composition.
            TextButton(onClick = { scope.launch { viewModel.refreshLocations() } }) {
                Text(stringResource(R.string.button_refresh))
            }
        }
        state.searchTerm?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        val locations = state.locations
        // The loading and initial checks come before the empty check. An InitialState has null
        // locations, and without this order it would show the empty text instead of the spinner.
        when {
            state is LoadingState || state is InitialState -> CircularProgressIndicator(Modifier.padding(16.dp))
            locations.isNullOrEmpty() -> Text(stringResource(R.string.nearby_empty_state), Modifier.padding(16.dp))
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // While searching with rows already present, the spinner sits above the old rows
                // instead of replacing them. A SearchingState with no locations falls into the
                // empty branch above.
                if (state is SearchingState) item { CircularProgressIndicator(Modifier.padding(16.dp)) }
                // A row opens its place's products (the compiled list's item click).
                items(locations) { location -> NearbyRow(location) { id -> viewModel.postNavigation(LocationId(id)) } }
            }
        }
    }
}

@Composable
private fun NearbyRow(location: NearbyListUiData, onOpen: (String) -> Unit) {
    // A location without an identifier gets no click modifier, so its row can't be opened.
    val open = location.identifier?.let { id -> Modifier.clickable { onOpen(id) } } ?: Modifier
    Column(open.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        location.name?.let { Text(it) }
        location.addressName?.let { Text(it) }
        // The distance is the raw number with " m" appended, for example 250 becomes "250 m", and
        // that text is inserted into the distance_text string.
        location.linearDistanceInMeters?.let { Text(stringResource(R.string.distance_text, "$it m")) }
    }
}
