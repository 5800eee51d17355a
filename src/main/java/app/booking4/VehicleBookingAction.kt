/*
 * Runs one of four actions on a booking detail screen, chosen by id. 0 shows the unlock pin and
 * starts periodic refreshing, 1 hides the pin and stops refreshing, 2 forwards an unlock-vehicle
 * event, and any other id forwards a sign-in event. The pin actions act only when the view model's
 * header holds a RentalActiveCardDto, while the event actions always fire.
 */
package app.booking4

import androidx.lifecycle.viewModelScope
import app.ui.event.SignIn
import app.ui.event.UnlockVehicle
import kotlinx.coroutines.launch
import rental.card.dto.PinSectionDto
import rental.card.dto.RentalActiveCardDto
import ui.state.EventForwarder

class VehicleBookingAction(
    private val viewModel: BookingDetailViewModel,
    private val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                // A non-null header of another type makes this cast throw, and a null header skips
                // the update.
                val current = viewModel.header.value as RentalActiveCardDto?
                if (current != null) {
                    viewModel.header.value = RentalActiveCardDto(
                        vehicleImage = current.vehicleImage,
                        vehicleImageUrl = current.vehicleImageUrl,
                        keyActionButtonItem = current.keyActionButtonItem,
                        pinSection = current.pinSection?.let { oldSection ->
                            PinSectionDto(
                                pinTitle = oldSection.pinTitle,
                                pinButtonTitle = oldSection.pinButtonTitle,
                                pinDescription = oldSection.pinDescription,
                                pin = viewModel.product?.vehicleDetails?.unlockPin,
                                onPinButtonClickAction = oldSection.onPinButtonClickAction,
                                onPinClickAction = oldSection.onPinClickAction
                            )
                        },
                        actionButtons = current.actionButtons
                    )
                    // The old job is cancelled before the new one is launched, so loadJob tracks a
                    // single refresher.
                    viewModel.loadJob?.cancel()
                    viewModel.loadJob = viewModel.viewModelScope.launch { PeriodicRefresher(viewModel)() }
                }
            }
            1 -> {
                if (viewModel.header.value as RentalActiveCardDto? != null) {
                    viewModel.hidePin()
                    viewModel.loadJob?.cancel()
                }
            }
            2 -> {
                val event = UnlockVehicle(viewModel.bookingId(), viewModel.vehicleId())
                EventForwarder(viewModel, 0).invoke(event)
            }
            else -> {
                EventForwarder(viewModel, 0).invoke(SignIn(viewModel.bookingId(), viewModel.vehicleId()))
            }
        }
    }
}
