/*
 * Builds the create-ride form over two view models. The activity's form view model holds the field
 * values and validation, and a RideSharingViewModel from the same activity sends the offer. Form
 * start-up runs once; after that each field writes back through a form setter, and the screen
 * redraws from the state flow. A submit asks the form view model to validate. A valid ride and its
 * optional ride back then go to the creation view model, and a local sending flag covers the wait
 * for the answer. A created result calls onSuccess, while a failed one shows a generic error.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui

import android.app.Activity
import app.ridesharing.search.rememberAddressSearch
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.billing.result.RideCreationType
import app.booking3.BookingUtils
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.payment4.TripType
import app.ui.event.AddressSearchWithResult
import app.ui.event.ProfileIncomplete
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalDate
import java.time.LocalTime
import ridesharing.ui.RideCreateResult

/**
 * The create-ride form: route (each end from the address search, swappable), message, trip type, dates, departure (and return) time and the ride's
 * classification. "Offer ride" checks the user data (missing data opens the profile-completion screen), then offers
 * the ride (and the ride back) through the ride-creation view model; [onSuccess] runs once the server took it. A
 * submit with a value missing marks what is missing and sends nothing.
 */
@Composable
fun CreateRideScreen(
    initialMessage: String?,
    initialCommunities: List<String>?,
    startLocation: RouteSearchEndpoint?,
    endLocation: RouteSearchEndpoint?,
    onSuccess: () -> Unit,
) {
    // Hard cast: the screen uses CreateRideActivity's viewModel and navigateTo, so any other host
    // throws a ClassCastException.
    val activity = LocalContext.current as CreateRideActivity
    val viewModel = activity.viewModel
    // remember does the provider lookup once per composition, and ViewModelProvider on the
    // activity hands back the activity-scoped instance, so it outlives recompositions and
    // configuration changes.
    val creation = remember { ViewModelProvider(activity)[ridesharing.ui.RideSharingViewModel::class.java] }
    // Keyed on Unit, so startForm seeds the form from the launch arguments only when this
    // composition starts; later changes to those parameters are not applied.
    LaunchedEffect(Unit) { viewModel.startForm(startLocation, endLocation, initialMessage, initialCommunities) }
    val state by viewModel.stateFlow.collectAsState()
    // The returned launcher is passed to AddressSearchWithResult by both route rows, and a picked
    // address comes back through updateLocation.
    val addressSearch = rememberAddressSearch(viewModel::updateLocation)
    // Only a RideCreateResult counts; any other uiState reads as null, meaning no answer yet.
    val result = creation.uiState.collectAsState().value as? RideCreateResult
    // The single-ride and the several-rides outcomes both count as created; every other
    // createRideResult is treated as a failure below.
    val created = result?.createRideResult == RideCreationType.RIDE_CREATED ||
        result?.createRideResult == RideCreationType.RIDES_CREATED
    // True from handing the offers over until their result arrives (the creation state is idle meanwhile).
    var sending by remember { mutableStateOf(false) }
    // Runs for each new result: any result ends the sending phase, and a created result calls
    // onSuccess once for that result.
    LaunchedEffect(result) {
        if (result != null) sending = false
        if (created) onSuccess()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.ride_sharing_title)) },
                navigationIcon = {
                    IconButton(onClick = { activity.onBackPressedDispatcher.onBackPressed() }) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        ) {
            Text(stringResource(R.string.ride_share_route_title), style = MaterialTheme.typography.subtitle1)
            // Each end opens the address search; the picked address becomes that end.
            listOf(
                Triple(Endpoint.ORIGIN, state.origin, R.string.ride_origin_unknown),
                Triple(Endpoint.DESTINATION, state.destination, R.string.ride_destination_unknown),
            ).forEach { (type, endpoint, unknown) ->
                Text(
                    endpoint?.name ?: stringResource(unknown),
                    Modifier.fillMaxWidth()
                        .clickable { activity.navigateTo(AddressSearchWithResult(launcher = addressSearch, searchType = type)) }
                        .padding(vertical = 8.dp),
                )
            }
            // The marker shows only after a submit has set showMissing, so an untouched form shows
            // no errors.
            Missing(state.showMissing && state.isRouteMissing)
            TextButton(onClick = viewModel::switchLocations) { Text(stringResource(R.string.origin_destination_swap)) }

            OutlinedTextField(
                value = state.message.orEmpty(),
                onValueChange = viewModel::updateMessage,
                label = { Text(stringResource(R.string.ride_share_message_title)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // The two trip types are radio rows; choosing ROUND_TRIP also brings up the
            // return-time row further down.
            Choice(stringResource(R.string.trip_type_one_way), state.tripType == TripType.ONE_WAY) {
                viewModel.updateTripType(TripType.ONE_WAY)
            }
            Choice(stringResource(R.string.trip_type_round_trip), state.tripType == TripType.ROUND_TRIP) {
                viewModel.updateTripType(TripType.ROUND_TRIP)
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.trip_date), Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                // The dialog opens on today. Android's picker counts months from 0, so March is
                // passed in as 2 and comes back as 2, and month + 1 gives LocalDate month 3. The
                // same updateDate is also called by each listed date's close button.
                IconButton(onClick = {
                    val today = LocalDate.now()
                    DatePickerDialog(activity, { _, year, month, day ->
                        viewModel.updateDate(LocalDate.of(year, month + 1, day))
                    }, today.year, today.monthValue - 1, today.dayOfMonth).apply {
                        // A minimum of the current instant blocks past days, and today stays
                        // pickable.
                        datePicker.minDate = System.currentTimeMillis()
                    }.show()
                }) { Icon(Icons.Default.Add, contentDescription = stringResource(R.string.trip_date)) }
            }
            Missing(state.showMissing && state.selectedDates.isEmpty())
            // Dates are listed in calendar order whatever order they were picked in; sorted()
            // makes a new list and leaves the state as it is.
            state.selectedDates.sorted().forEach { date ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(date.toString(), Modifier.weight(1f))
                    IconButton(onClick = { viewModel.updateDate(date) }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }

            // The departure row always shows, and the return row appears only for round trips. The
            // single marker below covers both rows through isTimeMissing.
            TimeRow(stringResource(R.string.ride_sharing_time_label), state.departureTime, viewModel::updateDepartureTime)
            if (state.tripType == TripType.ROUND_TRIP) {
                TimeRow(stringResource(R.string.trip_type_round_trip), state.returnTime, viewModel::updateReturnTime)
            }
            Missing(state.showMissing && state.isTimeMissing)

            // The three classifications are fixed radio rows, and each one reports its choice
            // through onCategorySelected.
            Choice(stringResource(R.string.trip_classification_private), state.selectedClassification == TripClassification.PRIVATE) {
                viewModel.onCategorySelected(TripClassification.PRIVATE)
            }
            Choice(stringResource(R.string.trip_classification_commute), state.selectedClassification == TripClassification.COMMUTE) {
                viewModel.onCategorySelected(TripClassification.COMMUTE)
            }
            Choice(stringResource(R.string.trip_classification_business), state.selectedClassification == TripClassification.BUSINESS) {
                viewModel.onCategorySelected(TripClassification.BUSINESS)
            }

            // The generic error shows only for a finished result that was not created. It stays
            // hidden during a retry and while a new submit is still sending, so an old failure
            // does not linger over the next attempt.
            if (result != null && !created && !result.isRetryInProgress && !sending) {
                Text(stringResource(R.string.error_dialog_generic), color = MaterialTheme.colors.error)
            }
            // Any of three busy signals swaps the button for a spinner, which also prevents double
            // submits: validation running, offers sent but not yet answered, or a creation retry.
            if (state.isSubmittingRequest || sending || result?.isRetryInProgress == true) {
                CircularProgressIndicator()
            } else {
                Button(
                    onClick = {
                        viewModel.submit(
                            onValid = { ride, rideBack ->
                                ride?.let {
                                    // sending is set before createRide so the spinner appears at
                                    // once; a null ride skips the call and keeps the button.
                                    sending = true
                                    creation.createRide(it, rideBack, false)
                                }
                            },
                            onHints = { hints -> activity.navigateTo(ProfileIncomplete(hints, true, false)) },
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.ride_sharing_create_trip_button_text)) }
            }
        }
    }
}

/** A value the offer needs is missing (shown once a submit found it so). */
@Composable
private fun Missing(missing: Boolean) {
    // Emits nothing when false, so no space is reserved for the message.
    if (missing) Text(stringResource(R.string.commons_validation_error_mandatory_field), color = MaterialTheme.colors.error)
}

/**
 * Only the radio button itself reacts to taps; the label next to it is not clickable.
 */
@Composable
private fun Choice(label: String, selected: Boolean, onSelect: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(label)
    }
}

/**
 * Shows the chosen time or a hint text. The picker opens in 24-hour mode on the chosen time, or on
 * the current time when none is set. The result keeps only hour and minute, so the seconds are
 * zero.
 */
@Composable
private fun TimeRow(label: String, time: LocalTime?, onTime: (LocalTime) -> Unit) {
    // The context is read here because the click handler below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        TextButton(onClick = {
            val shown = time ?: LocalTime.now()
            TimePickerDialog(context, { _, hour, minute -> onTime(LocalTime.of(hour, minute)) }, shown.hour, shown.minute, true)
                .show()
        }) { Text(time?.toString() ?: stringResource(R.string.time_hint_ride_sharing)) }
    }
}
