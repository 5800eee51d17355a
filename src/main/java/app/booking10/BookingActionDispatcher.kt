/*
 * Turns a numeric action code and an untyped receiver into one concrete no-argument UI callback,
 * so one class can serve as many click handlers. invoke casts the receiver to the type that the
 * code expects. It then calls a method on the receiver, rewrites its state flow, or launches a
 * suspend call in that view model's scope. Each code is tied to one receiver type, so pairing a
 * code with a different receiver fails with a ClassCastException when the callback fires. Any code
 * not listed falls to the last branch, which treats the receiver as RideOverviewActions and
 * refreshes it.
 */
package app.booking10

import androidx.lifecycle.viewModelScope
import app.booking.creation.BookingCreationUiProperties
import app.booking11.BookingDetailViewState
import app.booking11.BookingMapLoadingState
import app.booking11.BookingMapViewModel
import app.ridesharing.edit.OfferCopyBlock
import app.ridesharing.edit.RideSharingViewModel
import app.ridesharing.edit.SavingState
import app.ridesharing.recurring.RecurringRideScreenMode
import app.ridesharing.screen.RecurringRideViewModel
import app.ridesharing4.LoadingRideScreenState
import app.ridesharing4.RideViewModel
import app.rides.RideOverviewActions
import app.settings.SettingsViewModel
import app.settings.state.SettingsContentState
import app.tsp.TspDetailViewModel
import app.ui.event.CalroRen
import app.ui.event.BookingDetail
import app.ui.event.BookingDetailNew
import app.ui.event.OpenProfile
import app.ui.event.OpenScreen
import ui.state.EventForwarder
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.common.config.ScreenType
import com.quavatra.android.fluidhub.ui.feature.account.delete.DeleteUserAccountActivity
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root.DriverLicenseVerificationRootActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.SpendingDetailsActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.transaction.SpendingPeriodTransactionDetailActivity
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dispatches a bound UI callback, selected by [action], to its [receiver].
 */
class BookingActionDispatcher(
    private val action: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        // Codes map one-to-one to branches, so a new action needs its own branch here and must be
        // constructed with that number and a matching receiver.
        when (action) {
            0 -> (receiver as BookingViewModel).startBookingProcess()

            1 -> {
                val viewModel = receiver as BookingViewModel
                val uiState = viewModel.uiState
                // Code 1 is the booking flow's primary button, and its effect depends on the step
                // on screen; steps not listed below ignore the press.
                when (uiState.value.displayedScreen) {
                    BookingStep.BOOKING_ERROR -> viewModel.navigateTo(OpenScreen(ScreenType.Home))

                    BookingStep.BOOKING_SUCCESS -> {
                        val productType = uiState.value.bookingSuccessUiData?.productType
                        // The product type from the success data picks between the new and the old
                        // booking detail event; in both, bookingId is null if no success data is
                        // set.
                        when (viewModel.bookingConfig.isNewBookingDetailEnabled(productType)) {
                            true -> {
                                viewModel.navigateTo(BookingDetailNew(
                                    isShowADsForRide = true,
                                    bookingId = uiState.value.bookingSuccessUiData?.bookingId,
                                    productType = productType
                                ))
                            }
                            false -> viewModel.navigateTo(BookingDetail(displayAdditionalServiceAds = true, uiState.value.bookingSuccessUiData?.bookingId))
                        }
                    }

                    BookingStep.SELECT_BILLING_ACCOUNT -> {
                        val state = uiState.value
                        val billingIdentifier = state.billing?.offer?.billingAccount?.identifier
                        // Verification is launched and not awaited, so the screen moves on to the
                        // summary before it completes; with no billing account identifier it is
                        // skipped entirely.
                        billingIdentifier?.let { viewModel.viewModelScope.launch { viewModel.verifyBillingAccount(it) } }
                        val updateUiProperties = state.uiProperties?.let {
                            // Existing button text is kept unless it is blank, in which case the
                            // price description for the product type and price to pay is used; if
                            // uiProperties is null, the update below sets it to null.
                            val buttonText = it.buttonText.ifBlank {
                                val priceDescription = BookingUiMapper.getPriceDescription(
                                    state.productToBeBooked?.product?.productType,
                                    state.billing?.offer?.priceToPay,
                                )
                                priceDescription
                            }
                            BookingCreationUiProperties(buttonText)
                        }
                        // One atomic update hides account selection and switches to
                        // BOOKING_SUMMARY; a null billing stays null.
                        uiState.update {
                            it.copy(
                                billing = it.billing?.copy(isAccountSelectionVisible = false),
                                uiProperties = updateUiProperties,
                                displayedScreen = BookingStep.BOOKING_SUMMARY
                            )
                        }
                    }

                    else -> Unit
                }
            }

            2 -> {
                val viewModel = receiver as RecurringRideViewModel
                // The mode is set to LOADING before the coroutine is launched, so the screen is
                // already in loading mode while createSearchAgent runs.
                viewModel.screenMode.value = RecurringRideScreenMode.LOADING
                viewModel.viewModelScope.launch { viewModel.createSearchAgent() }
            }

            3 -> {
                val viewModel = receiver as RecurringRideViewModel
                // Same order as code 2: LOADING first, then the recurring ride is created in the
                // background.
                viewModel.screenMode.value = RecurringRideScreenMode.LOADING
                viewModel.viewModelScope.launch { viewModel.createRecurringRide() }
            }

            4 -> {
                val viewModel = receiver as RecurringRideViewModel
                // Returns to edit mode and clears the error, so the screen leaves both the loading
                // and the error display.
                viewModel.screenMode.value = RecurringRideScreenMode.EDIT
                viewModel.error.value = null
            }

            5 -> (receiver as DeleteUserAccountActivity).onBackPressed()

            6 -> {
                val viewModel = receiver as RideViewModel
                val state = viewModel.state
                val value = state.value
                // The state is replaced with a loading state that keeps the ride, userId and
                // driver, while loadRide receives the value captured before the replacement.
                state.value = LoadingRideScreenState(value.ride, value.userId, value.driver)
                viewModel.viewModelScope.launch { viewModel.loadRide(value) }
            }

            7 -> {
                val viewModel = receiver as RideViewModel
                val userId = viewModel.state.value.userId
                // With a known user the profile is opened through forwarder mode 0; without one,
                // an empty ActionOptions is forwarded through mode 1.
                if (userId != null) {
                    EventForwarder(viewModel, 0).invoke(OpenProfile(userId))
                } else {
                    EventForwarder(viewModel, 1).invoke(ActionOptions())
                }
            }

            8 -> {
                val viewModel = receiver as BookingMapViewModel
                val state = viewModel.state
                // A reload happens only when the state is not already loading; any other state is
                // cast to BookingDetailViewState, so a different state type would throw here.
                if (state.value !is BookingMapLoadingState) {
                    viewModel.loadBooking((state.value as BookingDetailViewState).bookingId)
                }
            }

            9 -> (receiver as RideSharingViewModel).onBackClicked()

            10 -> {
                val viewModel = receiver as RideSharingViewModel
                val state = viewModel.state
                // Switching to SavingState with the same offer and consent before launching keeps
                // the offer shown while publishOffer runs.
                state.value = SavingState(state.value.offer, state.value.consent)
                viewModel.viewModelScope.launch { viewModel.publishOffer() }
            }

            11 -> {
                val state = (receiver as RideSharingViewModel).state
                val origin = state.value.offer?.origin
                val destination = state.value.offer?.destination
                // The swap runs only when both ends are set; for example, origin A and destination
                // B become origin B and destination A, and a missing end leaves the offer
                // unchanged.
                if (origin != null && destination != null) {
                    // Swap origin and destination of the offer
                    val swappedOffer = state.value.offer?.copy(origin = destination, destination = origin)
                    state.value = state.value.let(OfferCopyBlock(swappedOffer, 2))
                }
            }

            12 -> (receiver as RideSharingViewModel).onDeleteClicked()

            13 -> (receiver as BookingDetailComposeActivity).finish()

            // Codes 13 and 14 both close the booking detail screen.
            14 -> (receiver as BookingDetailComposeActivity).finish()

            15 -> (receiver as DriverLicenseVerificationRootActivity).onBackPressed()

            16 -> (receiver as SpendingDetailsActivity).onBackPressed()

            17 -> {
                val state = (receiver as TspDetailViewModel).state
                // The flag is read outside the update lambda and its negation is written, so false
                // becomes true and true becomes false.
                val isExpanded = state.value.isDescriptionExpanded
                state.update { it.copy(isDescriptionExpanded = !isExpanded) }
            }

            18 -> {
                val viewModel = receiver as TspDetailViewModel
                viewModel.viewModelScope.launch { viewModel.refresh() }
            }

            19 -> {
                val state = (receiver as TspDetailViewModel).state
                val isExpanded = state.value.isTermsExpanded
                state.update { it.copy(isTermsExpanded = !isExpanded) }
            }

            20 -> {
                val viewModel = receiver as TspDetailViewModel
                viewModel.viewModelScope.launch { viewModel.submit() }
            }

            21 -> {
                val viewModel = receiver as TspDetailViewModel
                val tsp = viewModel.tspProvider.currentTsp.value
                // Navigation happens only for a current TSP that is a service provider; a null TSP
                // or a non-provider does nothing.
                if (tsp != null && tsp.serviceProvider) {
                    viewModel.navigateTo(CalroRen(tsp))
                }
            }

            22 -> (receiver as SpendingPeriodTransactionDetailActivity).onBackPressed()

            // Setting the dialog to null dismisses any open settings dialog.
            23 -> (receiver as SettingsViewModel).dialog.value = null

            24 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { viewModel.saveSettings() }
            }

            25 -> {
                (receiver as SettingsViewModel).state.update {
                    // The push flag is toggled only while content is shown; any other settings
                    // state is returned unchanged.
                    if (it is SettingsContentState) it.copy(isPushEnabled = !it.isPushEnabled) else it
                }
            }

            26 -> {
                (receiver as SettingsViewModel).state.update {
                    // Same rule as code 25, for the e-mail flag.
                    if (it is SettingsContentState) it.copy(isEmailEnabled = !it.isEmailEnabled) else it
                }
            }

            27 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch { viewModel.resetSettings() }
            }

            28 -> (receiver as ManageRecurringRideActivity).finish()

            else -> (receiver as RideOverviewActions).refresh()
        }
    }
}
