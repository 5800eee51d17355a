/*
 * Maps an integer id to one UI handler, so one callable class can serve many callbacks: invoke
 * casts both its argument and the held view model to the types that id expects, then applies a
 * single change. Ids 0 to 10 rewrite fields of the ride-sharing state flow, 13, 14, 17 and 18 post
 * consent flags, 15 and 16 hand a product or an event to the trip view model, and 19 to 21 forward
 * events to navigate. Ids 22 and up, and any id outside 0 to 28, edit booking state or launch
 * billing and product loads. A mismatched id and argument type fails with a ClassCastException.
 * Every id returns Unit except 12, which returns whether focus moved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.ui2

import android.view.FocusFinder
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.lifecycle.viewModelScope
import app.booking.ui3.CustomerSelectionItem
import app.booking10.BillingAccountSelector
import app.booking10.BookingViewModel
import app.booking10.FetchProductRequest
import app.booking10.LoadBillingOffer
import app.booking10.PaymentMethodBookingConfirmation
import app.config4.ConfigurableRequest
import app.consents.ui.IncompleteConsentsViewModel
import app.geo.PrivacyLevel
import app.payment4.TripType
import app.debug.NavigationDispatcher
import app.trip3.TripSelectProductCoroutine
import app.trip3.TripViewModel
import ui.community.CommunityUiData
import ui.community.RideDateTimeItem
import app.ui.event.UiEvent
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.PassengersProductRequest
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RequestPassenger
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.android.gms.common.api.internal.A_2
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Routes a UI callback to the handler of [viewModel] selected by [id].
 */
class ActionDispatcher(val id: Int, val viewModel: Any?) : (Any?) -> Any?  {
    override operator fun invoke(p1: Any?): Any? {
        when(id) {
            0 -> {
                val model = viewModel as RideSharingViewModel
                // Builds the new state by copying the current value with one field replaced,
                // passes that copy lambda to A_2.x and writes the result back to stateFlow.value;
                // the cases up to 10 follow the same pattern.
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(comment = p1 as String)
                }

            }

            // Community selection keeps the public community exclusive of the private ones and
            // keeps at least one item selected. Example: with public P selected and private C1
            // unselected, tapping C1 deselects P and selects C1; tapping C1 again leaves the list
            // unchanged, because it is the only selected item.
            1 -> {

                val data = p1 as String
                val model = viewModel as RideSharingViewModel
                val communities = model.stateFlow.value.communities

                // Applied only when a non-public item is tapped: it deselects the public community
                // and toggles just the tapped item.
                val mapperFun: (CommunityUiData) -> CommunityUiData = { community ->
                    when (community.type) {
                        PrivacyLevel.PUBLIC -> community.copyWithSelected(false)
                        else -> {
                            if (community.itemId == data) {
                                community.copyWithSelected(community.isSelected.not())
                            } else {
                                community
                            }
                        }
                    }
                }

                val item = communities?.find {
                    it.itemId == data
                }

                // A tapped id that matches no community gives a null item, so the tap takes the
                // non-public branch.
                val isPublicSelected = if (item?.type == PrivacyLevel.PUBLIC) {
                    true
                } else {
                    false
                }
                val publicItem = communities?.find { it.type == PrivacyLevel.PUBLIC }
                val isPublicPreviousSelected = publicItem?.isSelected ?: false

                val newCommunities = if (isPublicSelected) {
                    // Tapping an already selected public community leaves the list as it is, so it
                    // cannot be deselected by tapping it.
                    if (isPublicPreviousSelected.not()) {
                        communities?.map { community ->
                            val isSelected = community.type == PrivacyLevel.PUBLIC
                            community.copyWithSelected(isSelected)
                        }
                    } else {
                        communities
                    }
                } else {
                    // true when nothing else than the tapped item is selected
                    val isOnlyTappedSelected = communities?.filter { community ->
                        community.isSelected
                    }?.all { community ->
                        community.itemId == data
                    }

                    // A null communities list gives a null here, so this branch runs and the
                    // mapping also yields null.
                    if (isOnlyTappedSelected != true) {
                        communities?.map(mapperFun)
                    } else {
                        communities
                    }
                }

                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(communities = newCommunities)
                }
            }

            2 -> {
                val model = viewModel as RideSharingViewModel
                val classification = p1 as TripClassification
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(selectedClassification = classification)
                }

            }
            3 -> {
                val model = viewModel as RideSharingViewModel
                // Toggles the date's membership; remove drops only the first equal entry if
                // duplicates exist.
                val list = model.stateFlow.value.selectedDates.toMutableList()
                val date = p1 as LocalDate
                if (list.contains(date)) {
                    list.remove(date)
                } else {
                    list.add(date)
                }

                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(selectedDates = list)
                }

            }

            4 -> {
                val data = p1 as TripType

                val model = viewModel as RideSharingViewModel
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        tripType = data
                    )
                }

            }

            5 -> {

                val data = p1 as LocalTime
                val model = viewModel as RideSharingViewModel
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        departureTime = data
                    )
                }

            }

            6 -> {

                val data = p1 as LocalTime
                val model = viewModel as RideSharingViewModel
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        returnTime = data
                    )
                }
            }

            7 -> {
                val data = p1 as Boolean
                val model = viewModel as RideSharingViewModel
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        pets = data
                    )
                }
            }

            8 -> {
                val data = p1 as Boolean
                val model = viewModel as RideSharingViewModel
                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        luggage = data
                    )
                }
            }

            9 -> {
                val dateTime = p1 as RideDateTimeItem
                val model = viewModel as RideSharingViewModel

                // Every item whose date equals the tapped item's date has its departure-time
                // visibility flipped; case 10 does the same for the return time.
                val list = model.stateFlow.value.dateTimeItems.map { item ->
                    if (item.date == dateTime.date) {
                        item.copy(
                            isDepartureTimeVisible = item.isDepartureTimeVisible.not()
                        )
                    } else {
                        item
                    }
                }

                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        dateTimeItems = list
                    )
                }

            }

            10 -> {

                val dateTime = p1 as RideDateTimeItem
                val model = viewModel as RideSharingViewModel
                val list = model.stateFlow.value.dateTimeItems.map { item ->
                    if (item.date == dateTime.date) {
                        item.copy(
                            isReturnTimeVisible = item.isReturnTimeVisible.not()
                        )
                    } else {
                        item
                    }
                }

                model.stateFlow.value = A_2.x(model.stateFlow.value) {
                    it.copy(
                        dateTimeItems = list
                    )
                }

            }
            11 -> {

                val action = p1 as (() -> Unit)

                val model = viewModel as o1.t_2
                val queue = model.i1
                // The action is passed to b only when h reports false for it.
                if (queue.h(action).not()) {
                    queue.b(action)
                }
            }
            12 -> {
                // Returns a Boolean instead of Unit.
                val direction = (p1 as FocusDirection).a
                val model = viewModel as o1.t_2

                // directions 7 and 8 never move focus into child views
                return (direction != 7 && direction != 8 && run {
                    val finderOp = direction.toAndroidFocusDirection()
                    // A direction with no Android equivalent throws IllegalStateException rather
                    // than returning false.
                    val focusDirection = finderOp ?: error("Invalid focus direction")
                    val bounds = model.u()
                    val boundsRect = bounds?.let { it.toAndroidRect() }
                    val finder = FocusFinder.getInstance()
                    // Without bounds from u, the search starts at the view currently focused
                    // inside model; otherwise it starts from the bounds rectangle.
                    val nextFocus = if (boundsRect == null) {
                        finder.findNextFocus(
                            model,
                            model.findFocus(),
                            focusDirection
                        )
                    } else {
                        finder.findNextFocusFromRect(model, boundsRect, focusDirection)
                    }
                    // True only when a next view is found and it accepts the focus request for the
                    // same direction and rectangle.
                    if (nextFocus != null && nextFocus.requestInteropFocus(focusDirection, boundsRect)) {
                        true
                    } else {
                        false
                    }
                })
            }
            13 -> {
                val consent = p1 as Boolean
                val model = viewModel as IncompleteConsentsViewModel
                // Copies userConsents rather than the current LiveData value, so the other flag
                // comes from userConsents; postValue delivers the update on the main thread later,
                // not immediately.
                model.statusLiveData.postValue(model.userConsents.copy(isPrivacyConsentGiven = consent))
            }
            14 -> {
                val consent = p1 as Boolean
                val model = viewModel as IncompleteConsentsViewModel
                model.statusLiveData.postValue(model.userConsents.copy(isTermsAndConditionsAccepted = consent))
            }
            15 -> {
                val product = p1 as Product
                val model = viewModel  as TripViewModel
                // Product selection runs in a coroutine tied to the view model's scope, so it is
                // cancelled when the view model is cleared.
                model.viewModelScope.launch(block = TripSelectProductCoroutine(model, product))
            }
            16 -> {
                val event = p1 as UiEvent
                val model = viewModel as TripViewModel
                model.handleEvent(event)
            }
            17 -> {
                val consent = p1 as Boolean
                val model = viewModel as ConfigurableRequest
                model.statusLiveData.postValue(model.userConsents.copy(isPrivacyConsentGiven = consent))
            }
            18 -> {
                val consent = p1 as Boolean
                val model = viewModel as ConfigurableRequest
                model.statusLiveData.postValue(model.userConsents.copy(isTermsAndConditionsAccepted = consent))
            }
            19 -> {
                val event = p1 as UiEvent
                val model = viewModel as NavigationDispatcher
                // Cases 19, 20 and 21 are identical and pass the event straight to navigate.
                model.navigate(event)
            }
            20 -> {

                val event = p1 as UiEvent
                val model = viewModel as NavigationDispatcher
                model.navigate(event)
            }
            21 -> {
                val event = p1 as UiEvent
                val model = viewModel as NavigationDispatcher
                model.navigate(event)
            }
            22 -> {
                val costCenter = p1 as String
                val model = viewModel as BookingViewModel
                // The billing copy is built from a snapshot taken before update, so a concurrent
                // change to billing between the two steps is overwritten; a null billing stays
                // null.
                val billing = model.uiState.value.billing?.copy(selectedCostCenterId = costCenter)
                model.uiState.update { state ->
                    state.copy(billing = billing, costCenterError = null)
                }
            }
            23 -> {

                val accountId = p1 as String
                val model = viewModel as BookingViewModel

                // The loading flag is set before the coroutine is launched, so the UI shows
                // loading while the offer for accountId is fetched.
                model.setBillingAccountsLoading()

                val request = LoadBillingOffer(model, accountId)
                model.viewModelScope.launch(block = request)
            }
            24 -> {
                val selectedPassengers = p1 as List<CustomerSelectionItem>
                val model = viewModel as BookingViewModel
                // Without a selected product identifier the handler returns early, before the
                // loading flag is set.
                val product = model.uiState.value.product?.product?.selection?.identifier ?: return Unit
                model.setBillingAccountsLoading()

                val passengerRequirements = selectedPassengers.map {
                    // Each passenger becomes a RequestPassenger holding its requirement keys, or
                    // null when the customer has no requirements.
                    val id = it.customer.requirements?.map { it.key }
                    RequestPassenger(id)
                }

                val item = PassengersProductRequest(
                    product,
                    passengerRequirements
                )


                val request = FetchProductRequest(model, item, selectedPassengers)
                model.viewModelScope.launch(block = request)
            }
            25 -> {
                val note = p1 as String
                val model = viewModel as BookingViewModel
                // If no product is loaded, product stays null and the note is dropped; cases 26
                // and 27 behave the same for their fields.
                val product = model.uiState.value.product?.copy(bookingNote = note)
                model.uiState.update {
                    it.copy(product = product)
                }
            }

            26 -> {

                val hasGivenConsent = p1 as Boolean
                val model = viewModel as BookingViewModel
                val product = model.uiState.value.product?.copy(hasGivenConsent = hasGivenConsent)
                model.uiState.update { state ->
                    state.copy(product = product)
                }

            }
            27 -> {

                val passengerMsg = p1 as String
                val model = viewModel as BookingViewModel
                val rideSharing = model.uiState.value.rideSharing?.copy(passengerMessage = passengerMsg)
                model.uiState.update {
                    it.copy(rideSharing = rideSharing)
                }
            }
            28 -> {

                val method = p1 as PaymentMethodBookingConfirmation
                val model = viewModel as BookingViewModel
                // Cancels any billing-account load in flight, so a late result cannot overwrite
                // the chosen payment method.
                model.pendingRequest?.cancel()

                // Selecting a payment method clears the own billing account, keeps the existing
                // offer and turns the loading flag off.
                val billing = model.uiState.value.billing?.copy(
                    ownBillingOffer = model.uiState.value.billing?.ownBillingOffer,
                    selectedPaymentMethod = method,
                    ownBillingAccount = null,
                )
                model.uiState.update { state ->
                    state.copy(
                        billing = billing,
                        isSelectingBillingAccount = true,
                        isLoadingBillingAccounts = false,
                    )
                }
            }
            else -> {
                // Reached for every id not matched above, including negative ones, so any such id
                // must come with a BillingAccount.
                val billingAccount = p1 as BillingAccount
                val model = viewModel as BookingViewModel

                val billing = model.uiState.value.billing?.copy(
                    ownBillingOffer = null,
                    selectedPaymentMethod = null,
                    ownBillingAccount = billingAccount,
                )
                model.uiState.update { state ->
                    state.copy(
                        billing = billing,
                        isSelectingBillingAccount = true,
                        isLoadingBillingAccounts = true,
                    )
                }

                // The previous request is cancelled before the new job is stored, so
                // pendingRequest only ever holds the latest account load, which case 28 can
                // cancel.
                model.pendingRequest?.cancel()
                val billingAccountSelector = BillingAccountSelector(model, billingAccount)
                model.pendingRequest = model.viewModelScope.launch(block = billingAccountSelector)

            }
        }

        // The result is Unit for every id except 12.
        return Unit
    }


}
