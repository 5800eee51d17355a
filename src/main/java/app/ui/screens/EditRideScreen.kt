/*
 * Draws the ride-offer edit form entirely from a RideSharingState and reports every user action
 * through the callbacks. It keeps no state of its own apart from the scroll position. The caller
 * must feed edits (location, message, category, community, date) back in as a new state for the
 * form to change. Which ride fields are shown comes from state.ride, the community list from
 * state.communities, and a Saving state swaps the save button for a spinner.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ridesharing.edit.ButtonLabelContent
import app.ridesharing.edit.RideSharingState
import app.ridesharing.edit.Saving
import app.trip.classification.RoutePoint
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.labelRes
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.label
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The edit-ride form (EditRideContent draws it while the offer is edited or saved), in its plainest working form:
 * close, the route (each end opens the address search, the ends can be swapped), the departure (opens the date
 * picker), the ride's classification, the message, the communities it is offered in, and save (a progress
 * indicator while saving).
 */
@Composable
fun EditRideScreen(
    modifier: Modifier?,
    state: RideSharingState,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onSwitchLocations: () -> Unit,
    onLocationClick: (RoutePoint) -> Unit,
    onMessageChanged: (String) -> Unit,
    onCommunityClick: (String) -> Unit,
    onDateClick: () -> Unit,
    onCategorySelected: (TripClassification) -> Unit,
) {
    // A state whose ride is null draws nothing at all, not even the close button, because the
    // composable returns before building any layout.
    val ride = state.ride ?: return
    // A null modifier falls back to the plain Modifier. The whole form scrolls, so long community
    // lists stay reachable, and rememberScrollState keeps the position across recompositions.
    Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_cancel))
            }
            Text(stringResource(R.string.edit_ride_title), style = MaterialTheme.typography.h6)
        }
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ride_share_route_title), style = MaterialTheme.typography.subtitle1)
            // The tapped end is passed as RoutePoint.ORIGIN or DESTINATION; the caller uses that
            // value to know which address the search result replaces.
            Text(ride.origin.label(), Modifier.fillMaxWidth().clickable { onLocationClick(RoutePoint.ORIGIN) }.padding(vertical = 8.dp))
            // Nothing is swapped here; both labels change only once the caller's new state
            // arrives.
            TextButton(onClick = onSwitchLocations) { Text(stringResource(R.string.origin_destination_swap)) }
            Text(ride.destination.label(), Modifier.fillMaxWidth().clickable { onLocationClick(RoutePoint.DESTINATION) }.padding(vertical = 8.dp))

            Text(stringResource(R.string.ride_share_time_title), style = MaterialTheme.typography.subtitle1)
            TextButton(onClick = onDateClick) {
                // The departure time is converted to a local date-time and shown in the short
                // localized date-time style of the default locale.
                Text(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(ride.departureTime.toLocalDateTime()))
            }

            Text(stringResource(R.string.ride_share_level_title), style = MaterialTheme.typography.subtitle1)
            // One radio row per TripClassification entry, in declaration order. The row and its
            // radio both report the option, and a ride whose category matches no entry shows none
            // selected.
            TripClassification.entries.forEach { option ->
                Row(Modifier.fillMaxWidth().clickable { onCategorySelected(option) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = ride.category == option, onClick = { onCategorySelected(option) })
                    Text(stringResource(option.labelRes()))
                }
            }

            // This is a controlled field: a null message shows as empty, and typed text appears
            // only after onMessageChanged leads to a state carrying it.
            OutlinedTextField(
                value = ride.message.orEmpty(),
                onValueChange = onMessageChanged,
                label = { Text(stringResource(R.string.ride_share_message_title)) },
                modifier = Modifier.fillMaxWidth(),
            )

            // Null communities count as none, which hides both the heading and the rows.
            val communities = state.communities.orEmpty()
            if (communities.isNotEmpty()) {
                Text(stringResource(R.string.ride_share_communities_title), style = MaterialTheme.typography.subtitle1)
                communities.forEach { community ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The new checked value is ignored and only the community's id is
                        // reported, so the caller decides the toggle.
                        Checkbox(checked = community.isSelected, onCheckedChange = { onCommunityClick(community.id) })
                        Text(community.title)
                    }
                }
            }

            // While saving, the save button is not drawn, so it cannot be pressed again until the
            // state leaves Saving.
            if (state is Saving) {
                CircularProgressIndicator()
            } else {
                Button(onClick = onSave, modifier = Modifier.fillMaxWidth(), content = ButtonLabelContent)
            }
        }
    }
}

