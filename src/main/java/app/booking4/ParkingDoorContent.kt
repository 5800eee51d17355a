/*
 * A composable function object draws the parking booking card from ParkingCardData and the view
 * model's open-door result. The card's end-parking and open-door actions call straight into the
 * view model through method references.
 */
package app.booking4

import androidx.compose.runtime.Composable
import app.booking5.OpenDoorState
import bookingcard.showBookingCard
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import app.parking.card.ParkingCardData
import androidx.compose.runtime.livedata.observeAsState as observeState
import app.ui.theme.AppTheme

/** [mode] 0 draws the parking card, any other value draws it wrapped in the app theme. */
class ParkingDoorContent(
    private val activity: BookingDetailActivity,
    private val headerData: ParkingCardData,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> {
                // Observing the LiveData as Compose state recomposes the card each time
                // openDoorResult changes; it reads null until the first value arrives.
                val openDoorState = activity.viewModel.openDoorResult.observeState()
                showBookingCard(
                    headerData.bookingData,
                    headerData.tspIcon,
                    headerData.tspTitle,
                    activity.viewModel::onEndParkingClick,
                    openDoorState.value ?: OpenDoorState(false, null),
                    activity.viewModel::onOpenDoor,
                )
            }

            else -> AppTheme {
                // A fresh mode-0 instance draws the plain card once inside the theme, so the
                // themed path cannot recurse.
                ParkingDoorContent(activity, headerData, 0).invoke()
            }
        }
    }
}
