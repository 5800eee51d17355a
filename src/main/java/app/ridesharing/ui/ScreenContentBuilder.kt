/*
 * Fills a LazyColumn by serving as its content lambda: ScreenContentBuilder implements Function1
 * of LazyListScope, so an instance is passed as content and Compose calls invoke with the list
 * scope. It adds an optional heading and one item per recurring ride, then one item per offer read
 * from the repository state.
 */
package app.ridesharing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ridesharing.data.RideSharingRepository
import com.quavatra.android.fluidhub.R

/**
 * Content builder for LazyColumn: the recurring rides section (only when there are any),
 * followed by the offered rides.
 */
class ScreenContentBuilder(
    private val recurringRides: List<ListItem>,
    private val rides: RideSharingRepository,
    private val onOfferSelected: (RideOffer) -> Unit,
    private val lockDevices: List<LockDevice>,
    private val onRideSelected: (RideOffer) -> Unit
) : Function1<LazyListScope, Unit> {
    
    override fun invoke(scope: LazyListScope) {
        // With an empty recurringRides both the heading and its items are skipped, so the list
        // starts directly with the offers.
        if (recurringRides.isNotEmpty()) {
            scope.item {
                Text(
                    text = stringResource(R.string.recurring_rides),
                    modifier = Modifier.fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            
            // Each recurring item gets onOfferSelected, which the screen fills with its pause
            // callback.
            scope.items(recurringRides) { ride ->
                RecurringRideItem(
                    ride = ride,
                    onRide = onOfferSelected
                )
            }
        }
        
        val offers = rides.state().offers
        // Offers are added by count rather than by element: each RideOfferItem gets the repository
        // and just its index, so with 3 offers the indices 0, 1 and 2 are composed.
        scope.items(count = offers.size) { index ->
            RideOfferItem(
                rides = rides,
                index = index,
                lockDevices = lockDevices,
                onOffer = onRideSelected
            )
        }
    }
}
