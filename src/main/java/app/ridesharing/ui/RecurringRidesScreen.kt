/*
 * Shows the ride-sharing list: when the repository state holds no offers it renders an empty-state
 * message, otherwise a full-width, surface-coloured LazyColumn whose items come from
 * ScreenContentBuilder. The lists and callbacks are passed straight through to that builder.
 */
package app.ridesharing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.registry.ComposeHelpers
import app.ridesharing.data.RideSharingRepository
import com.quavatra.android.fluidhub.R

@Composable
fun showRecurringRides(
    recurringRides: List<ListItem>,
    rides: RideSharingRepository,
    lockDevices: List<LockDevice>,
    onPause: (RideOffer) -> Unit,
    onDelete: (RideOffer) -> Unit
) {
    // Only the offers decide this branch, so with zero offers the message is shown even when
    // recurringRides has entries, and those entries are then not listed.
    if (rides.state().offers.isEmpty()) {
        ComposeHelpers.renderEmptyState(message = stringResource(R.string.no_rides_offered))
    } else {
        // onPause reaches each recurring ride item as onOfferSelected, and onDelete reaches each
        // offer item as onRideSelected.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(fraction = 1f)
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(horizontal = 12.dp),
            contentPadding = PaddingValues(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ScreenContentBuilder(
                recurringRides = recurringRides,
                rides = rides,
                onOfferSelected = onPause,
                lockDevices = lockDevices,
                onRideSelected = onDelete
            )
        )
    }
}
