package com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.ridesharing4.TripSettingsViewModel
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.DayOfWeek
import java.time.format.TextStyle
import location.SelectLocationType
import androidx.navigation.NavController
import recurring.RecurringRideDetailsState
import recurring.RecurringRideFormState

/*
 * The recurring-ride editor's sections (ManageRecurringRideActivity's content), in their plainest working form:
 * header (close), route (origin / destination open the address search), the ride's classification, the form (title,
 * time, weekdays, message, communities), the actions (save; delete for an existing ride) and the footer. The view
 * model (TripSettingsViewModel) holds the values; the sections show its state and call its setters.
 */

/** Key of the optional initial-argument extra: a RecurringRideArgument that prefills a new ride. */
const val KEY_INITIAL_ARGUMENT = "extra_initial_argument"

/**
 * The address search (AutoCompleteSearchActivity) as this editor reads its answer: the result intent always carries
 * "extra_auto_complete_search_result" (LocationResultCoroutine / LocationSelectionCoroutine put it).
 */
internal object SearchAddressActivity {
    class Address(val address: String, val loc_id: String?)

    class Result(val endpoint: Endpoint, val address: Address)

    fun result(data: Intent): Result {
        val picked = checkNotNull(data.extras?.get("extra_auto_complete_search_result") as? AutoCompleteSearchResult) {
            "address search result without extra_auto_complete_search_result"
        }
        // A result without a type is the origin (as the tree's other readers of this result take it).
        return Result(picked.type ?: Endpoint.ORIGIN, Address(picked.name, picked.locationIdentifier))
    }
}

/** The header's close action; it receives the editor's navigation back stack. */
class RecurringRideHeaderState(val onClose: (NavController) -> Unit)

/** The footer below the scrolling sections. */
class RecurringRideFooterState

/** The actions act on the form through the view model. */
internal class RecurringRideActionsState(
    val formState: RecurringRideFormState,
    val viewModel: TripSettingsViewModel,
)

@Composable
fun ColumnScope.header(state: RecurringRideHeaderState) {
    // The plain editor is one page: its back stack has nothing to pop, so closing finishes the screen.
    val navController = rememberNavController()
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { state.onClose(navController) }) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_cancel))
        }
        Text(stringResource(R.string.recurring_ride_title), style = MaterialTheme.typography.h6)
    }
}

/**
 * The route: each row opens the address search for its end ([onSelect]). A picked address (written into [state] by
 * the activity's result callback) goes into the view model, whose save needs both location ids. Until then the rows
 * show the view model's (loaded) route. [scrollState] is the editor's; this section doesn't move it.
 */
@Composable
fun ColumnScope.details(
    state: RecurringRideDetailsState,
    viewModel: TripSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") scrollState: ScrollState,
    onSelect: (SelectLocationType) -> Unit,
) {
    val ui by viewModel.stateFlow.collectAsState()
    LaunchedEffect(state.originAddress, state.originLocationId) {
        if (state.originAddress.isNotEmpty()) {
            viewModel.updateLocation(RouteSearchEndpoint(Endpoint.ORIGIN, state.originAddress, state.originLocationId, null))
        }
    }
    LaunchedEffect(state.destinationAddress, state.destinationLocationId) {
        if (state.destinationAddress.isNotEmpty()) {
            viewModel.updateLocation(
                RouteSearchEndpoint(Endpoint.DESTINATION, state.destinationAddress, state.destinationLocationId, null),
            )
        }
    }
    SectionTitle(stringResource(R.string.ride_share_route_title))
    AddressRow(state.originAddress.ifEmpty { ui.origin }, stringResource(R.string.ride_origin_unknown)) {
        onSelect(SelectLocationType.ORIGIN)
    }
    AddressRow(state.destinationAddress.ifEmpty { ui.destination }, stringResource(R.string.ride_destination_unknown)) {
        onSelect(SelectLocationType.DESTINATION)
    }
}

/** A single choice among [options] (the ride's classification), tagged with [key]. */
@Composable
fun ColumnScope.singleSelectElement(key: String, options: List<TripClassification>) {
    val viewModel = viewModel<TripSettingsViewModel>()
    val ui by viewModel.stateFlow.collectAsState()
    SectionTitle(stringResource(R.string.ride_share_level_title))
    options.forEach { option ->
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("$key:$option")
                .clickable { viewModel.setClassification(option) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = ui.category == option, onClick = { viewModel.setClassification(option) })
            Text(stringResource(option.labelRes()))
        }
    }
}

/** The string that names a ride's classification. */
internal fun TripClassification.labelRes(): Int = when (this) {
    TripClassification.PRIVATE -> R.string.trip_classification_private
    TripClassification.COMMUTE -> R.string.trip_classification_commute
    TripClassification.BUSINESS -> R.string.trip_classification_business
}

/**
 * Title, time, weekdays, message and communities. The view model's setNote sets the ride's title (its editor's
 * label) and setTitle the message (the editor's ride info). The initial argument, when given, prefills the form once.
 */
@Composable
internal fun ColumnScope.form(state: RecurringRideFormState) {
    val viewModel = viewModel<TripSettingsViewModel>()
    val ui by viewModel.stateFlow.collectAsState()
    val selectedCommunityIds by viewModel.selectedCommunityIds.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(state) {
        val argument = state.initialArgument
        if (argument != null && !state.isInitialArgumentApplied) {
            state.isInitialArgumentApplied = true
            viewModel.updateLocation(RouteSearchEndpoint(Endpoint.ORIGIN, "", argument.originLocationId, null))
            viewModel.updateLocation(RouteSearchEndpoint(Endpoint.DESTINATION, "", argument.destinationLocationId, null))
            viewModel.setClassification(argument.category)
            viewModel.setTime(argument.departureTime)
            argument.weekdays.forEach { day -> if (!viewModel.stateFlow.value.selectedDays[day.ordinal]) viewModel.toggleDay(day.ordinal) }
            viewModel.setNote(argument.title)
            viewModel.setTitle(argument.message)
        }
    }
    Padded {
        OutlinedTextField(
            value = ui.title,
            onValueChange = viewModel::setNote,
            label = { Text(stringResource(R.string.ride_share_title_hint)) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
    SectionTitle(stringResource(R.string.ride_share_time_title))
    TextButton(
        onClick = {
            TimePickerDialog(context, { _, hour, minute -> viewModel.setTime(java.time.LocalTime.of(hour, minute)) },
                ui.time.hour, ui.time.minute, true).show()
        },
        modifier = Modifier.padding(horizontal = 16.dp),
    ) { Text(ui.time.toString()) }
    SectionTitle(stringResource(R.string.ride_share_repeat_title))
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        DayOfWeek.entries.forEachIndexed { index, day ->
            val selected = ui.selectedDays.getOrElse(index) { false }
            TextButton(onClick = { viewModel.toggleDay(index) }, modifier = Modifier.weight(1f)) {
                Text(
                    day.getDisplayName(TextStyle.NARROW, java.util.Locale.getDefault()),
                    color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
                )
            }
        }
    }
    Padded {
        OutlinedTextField(
            value = ui.rideInfo,
            onValueChange = viewModel::setTitle,
            label = { Text(stringResource(R.string.ride_share_message_title)) },
            modifier = Modifier.fillMaxWidth(),
            minLines = 3,
        )
    }
    if (ui.communities.isNotEmpty()) {
        SectionTitle(stringResource(R.string.ride_share_communities_title))
        ui.communities.forEach { community ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = community.id in selectedCommunityIds,
                    onCheckedChange = { viewModel.toggleCommunity(community) },
                )
                Text(community.name)
            }
        }
    }
}

/**
 * Save (enabled once the route has both ends, different ones, and a weekday is chosen; a progress indicator while
 * saving) and, for an existing ride, delete (after a confirmation). The editor closes when the view model reports the
 * ride saved or deleted.
 */
@Composable
internal fun ColumnScope.actions(state: RecurringRideActionsState) {
    val viewModel = state.viewModel
    val activity = LocalContext.current as? Activity
    val ui by viewModel.stateFlow.collectAsState()
    var confirmDelete by remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.uiEvents.collect { activity?.finish() } }
    Spacer(Modifier.height(24.dp))
    if (ui.isSaveButtonLoading) {
        CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
    } else {
        Button(
            onClick = viewModel::save,
            enabled = ui.isSaveButtonEnabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) { Text(stringResource(R.string.action_save)) }
    }
    if (viewModel.isEditing) {
        TextButton(onClick = { confirmDelete = true }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.action_delete), color = MaterialTheme.colors.error)
        }
    }
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(stringResource(R.string.recurring_ride_title)) },
            confirmButton = {
                TextButton(onClick = { confirmDelete = false; viewModel.delete() }) {
                    Text(stringResource(R.string.action_delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.action_cancel)) }
            },
        )
    }
}

/** Keeps the last section clear of the system navigation bar. */
@Composable
fun ColumnScope.footer(@Suppress("UNUSED_PARAMETER") state: RecurringRideFooterState) {
    Spacer(Modifier.fillMaxWidth().navigationBarsPadding().height(16.dp))
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text,
        style = MaterialTheme.typography.subtitle1,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
    )
}

@Composable
private fun AddressRow(address: String, placeholder: String, onClick: () -> Unit) {
    Text(
        address.ifEmpty { placeholder },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (address.isEmpty()) MaterialTheme.colors.onSurface.copy(alpha = 0.5f) else MaterialTheme.colors.onSurface,
    )
}

@Composable
private fun Padded(content: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) { content() }
}
