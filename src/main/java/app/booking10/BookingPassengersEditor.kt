/*
 * Edits the passengers of a PASSENGERS booking in two places. One is a read-only row on the
 * summary. The other is an editor that keeps its own working copy of the list in remembered state
 * and hands it back only on continue. Each passenger is an EditableBookingCustomer, and edits
 * replace or remove it by matching its passengerIndex, so indices must stay unique; a new
 * passenger gets the highest index plus one. Requirement checkboxes hold each passenger to
 * requirementsLimit, dropping the one chosen first.
 */
package app.booking10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui3.EditableBookingCustomer
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.Requirement

/**
 * The booking's passengers row on the summary (a PASSENGERS selection): the passengers chosen so far, each with its
 * requirements; a tap opens the passenger editor ([BookingViewModel.onManagePassengersClicked]).
 */
@Composable
fun BookingPassengersRow(passengers: List<BookingCustomer>?, onManage: () -> Unit) {
    // The whole column is the click target, so a tap anywhere on the row opens the editor.
    Column(Modifier.fillMaxWidth().clickable(onClick = onManage).padding(vertical = 8.dp)) {
        Text(stringResource(R.string.bookingdetails_ticket_render_passengerdata), style = MaterialTheme.typography.titleMedium)
        (passengers ?: listOf(BookingCustomer())).forEachIndexed { index, passenger -> PassengerLine(index, passenger) }
    }
}

/**
 * Shows a one-based passenger number (index 0 shows "1"), then its requirement descriptions joined
 * by commas. A null or empty list of requirements adds no second line.
 */
@Composable
private fun PassengerLine(index: Int, passenger: BookingCustomer) {
    Text(stringResource(R.string.bookingdetails_ticket_passenger_number_template, (index + 1).toString()))
    passenger.requirements?.takeIf { it.isNotEmpty() }?.let { requirements ->
        Text(stringResource(R.string.bookingdetails_ticket_render_passengerdata_requirements_template,
            requirements.joinToString(", ") { it.description }))
    }
}

/**
 * The passenger editor (MANAGE_PASSENGERS, and PASSENGER_ERROR with [showError]): the passengers, the first one the
 * ticket's owner (no remove button), later ones removable, each with the product's supported requirements up to
 * [requirementsLimit] per passenger (a further one drops the one chosen first); "Add passenger" adds an empty one and
 * the continue button hands the list to [onConfirm] ([BookingViewModel.updatePassengers]). Any edit after an error
 * dismisses it ([onHideError]).
 */
@Composable
fun BookingPassengersEditor(
    passengers: List<BookingCustomer>?,
    supportedRequirements: List<Requirement>,
    requirementsLimit: Int?,
    showError: Boolean,
    onConfirm: (List<EditableBookingCustomer>) -> Unit,
    onHideError: () -> Unit,
) {
    // Keyless: the editor starts from the passengers it opened with; without any, one empty passenger at index 0.
    var customers by remember {
        // This remember has no key, so a later change to passengers does not reset the working
        // list while the editor stays composed.
        mutableStateOf(passengers?.mapIndexed { index, customer -> EditableBookingCustomer(index, customer) }
            ?: listOf(EditableBookingCustomer(0, BookingCustomer())))
    }
    // Every edit goes through this lambda. A shown error is dismissed on the first change, and
    // onHideError is called only while showError is true.
    val edit: (List<EditableBookingCustomer>) -> Unit = {
        customers = it
        if (showError) onHideError()
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.bookingdetails_ticket_render_passengerdata), style = MaterialTheme.typography.headlineSmall)
        if (showError) Text(stringResource(R.string.booking_passengers_error), color = MaterialTheme.colorScheme.error)
        // Only the first row in the list lacks a remove button, judged by its position rather than
        // by its passengerIndex.
        customers.forEachIndexed { position, customer ->
            BookingCustomerEditor(customer, supportedRequirements, requirementsLimit, showRemove = position > 0,
                onChange = { edited -> edit(customers.map { if (it.passengerIndex == edited.passengerIndex) edited else it }) },
                onRemove = { removed -> edit(customers.filter { it.passengerIndex != removed.passengerIndex }) })
        }
        // The new index is the highest index plus one, or 0 for an empty list (-1 + 1). For
        // example, indices 0, 1 and 2 with 2 removed give a new passenger index 2 again.
        OutlinedButton(onClick = { edit(customers + EditableBookingCustomer((customers.maxOfOrNull { it.passengerIndex } ?: -1) + 1, BookingCustomer())) }) {
            Text(stringResource(R.string.booking_passengers_add))
        }
        // The list is passed on exactly as edited; nothing is checked here before onConfirm.
        Button(onClick = { onConfirm(customers) }) { Text(stringResource(R.string.action_continue)) }
    }
}

@Composable
private fun BookingCustomerEditor(
    customer: EditableBookingCustomer,
    supportedRequirements: List<Requirement>,
    requirementsLimit: Int?,
    showRemove: Boolean,
    onChange: (EditableBookingCustomer) -> Unit,
    onRemove: (EditableBookingCustomer) -> Unit,
) {
    // A passenger without requirements counts as having none chosen.
    val chosen = customer.customer.requirements.orEmpty()
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The number shown comes from passengerIndex, not from the position. With three
            // passengers and the second removed, the rows read 1 and 3.
            Text(stringResource(R.string.bookingdetails_ticket_passenger_number_template, (customer.passengerIndex + 1).toString()),
                Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            if (showRemove) TextButton(onClick = { onRemove(customer) }) { Text(stringResource(R.string.action_remove)) }
        }
        // The heading shows only when the product supports any requirements.
        if (supportedRequirements.isNotEmpty()) Text(stringResource(R.string.schedule_requirements))
        supportedRequirements.forEach { requirement ->
            val checked = chosen.any { it.key == requirement.key }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checking a box appends the requirement, then keeps the last limit entries. With
                // limit 2, chosen [A, B] and C checked, [A, B, C] becomes [B, C]. A null limit
                // means no cap. A limit of 0 keeps nothing, and a negative limit makes takeLast
                // throw. Unchecking removes the requirement by key.
                Checkbox(checked = checked, onCheckedChange = { check ->
                    val requirements = if (check) (chosen + requirement).takeLast(requirementsLimit ?: Int.MAX_VALUE)
                    else chosen.filter { it.key != requirement.key }
                    onChange(customer.copy(data = customer.customer.copy(requirements = requirements)))
                })
                Text(requirement.description)
            }
        }
    }
}
