/*
 * Passes one argument to a handler chosen by variant and returns Unit. Variants 0 to 4 cast
 * receiver to TripSettingsViewModel and call setDayEnabled, setTime, setNote, setTitle and
 * setClassification in that order, and the same mapping repeats from 6 and from 19. Variants 5 and
 * 11 pass a RoutePoint to the activity. Variants 12 to 18 serve profile, account editing, payment,
 * spending and community selection. A receiver or value of the wrong type throws
 * ClassCastException.
 */
package app.ridesharing.screen

import androidx.lifecycle.viewModelScope
import app.account.edit.ProfileViewModel
import app.model.DatePickerOptions
import app.payment.ui.PaymentMethodsViewModel
import app.payment.ui.SetDefaultPaymentMethodCoroutine
import app.ridesharing4.TripSettingsViewModel
import app.trip.classification.RoutePoint
import app.spending.account.SpendingAccountFragment
import app.ui.event.UiEvent
import app.ui.event.BillingSpendings
import app.ui.event.BookingReference
import app.ui.event.DatePickerRequest
import app.ui.event.ShowUiEvent
import app.ui.helpers2.EditAccountStub
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.biz.api.msc.model.Spendings
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference on [receiver]; [variant] selects the referenced member.
 */
class ViewModelFunctionReference(
    private val receiver: Any,
    private val variant: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Any Number is accepted and converted with toInt, so a Long 3 becomes 3 and a
                // Double 2.7 is truncated to 2.
                val intValue = (value as Number).toInt()
                (receiver as TripSettingsViewModel).setDayEnabled(intValue)
            }
            1 -> {
                val time = value as LocalTime
                (receiver as TripSettingsViewModel).setTime(time)
            }
            2 -> {
                val text = value as String
                (receiver as TripSettingsViewModel).setNote(text)
            }
            3 -> {
                val text = value as String
                (receiver as TripSettingsViewModel).setTitle(text)
            }
            4 -> {
                val classification = value as TripClassification
                (receiver as TripSettingsViewModel).setClassification(classification)
            }
            5 -> {
                val point = value as RoutePoint
                // Calls a static helper on the activity class, which is given the activity as its
                // first argument.
                ManageRecurringRideActivity.onLocationTypeSelected(receiver as ManageRecurringRideActivity, point)
            }
            6 -> {
                val intValue = (value as Number).toInt()
                (receiver as TripSettingsViewModel).setDayEnabled(intValue)
            }
            7 -> {
                val time = value as LocalTime
                (receiver as TripSettingsViewModel).setTime(time)
            }
            8 -> {
                val text = value as String
                (receiver as TripSettingsViewModel).setNote(text)
            }
            9 -> {
                val text = value as String
                (receiver as TripSettingsViewModel).setTitle(text)
            }
            10 -> {
                val classification = value as TripClassification
                (receiver as TripSettingsViewModel).setClassification(classification)
            }
            11 -> {
                val point = value as RoutePoint
                ManageRecurringRideActivity.onLocationTypeSelected(receiver as ManageRecurringRideActivity, point)
            }
            12 -> {
                val event = value as UiEvent
                val vm = receiver as ProfileViewModel
                // The raw event is wrapped in ShowUiEvent before it is posted as navigation.
                vm.postNavigation(ShowUiEvent(event))
            }
            13 -> {
                val options = value as DatePickerOptions
                val vm = receiver as ProfileViewModel
                vm.postNavigation(DatePickerRequest(options))
            }
            14 -> {
                val text = value as String
                val vm = receiver as EditAccountStub
                // copy keeps every other field of the current state and replaces only input. The
                // new state is then written back to vm.state.value.
                val newState = vm.currentState().copy(input = text)
                vm.state.value = newState
            }
            15 -> {
                val text = value as String?
                val vm = receiver as PaymentMethodsViewModel
                // A null string posts nothing.
                if (text != null) {
                    vm.postNavigation(BookingReference(text))
                }
            }
            16 -> {
                val text = value as String?
                val vm = receiver as PaymentMethodsViewModel
                // Loading is switched on before the coroutine starts.
                // SetDefaultPaymentMethodCoroutine receives the id, which may be null, and null as
                // its third argument.
                vm.setLoading(true)
                vm.viewModelScope.launch(block = SetDefaultPaymentMethodCoroutine(vm, text, null))
            }
            17 -> {
                val spendings = value as Spendings
                val fragment = receiver as SpendingAccountFragment
                // The account id comes from the fragment's view model, which also receives the
                // posted BillingSpendings.
                val billingAccountId = fragment.getViewModel().account.billingAccountId
                fragment.getViewModel().postNavigation(
                    BillingSpendings(billingAccountId, com.google.firebase.messaging.e_2.V(spendings))
                )
            }
            18 -> {
                val id = value as String?
                val vm = receiver as TripSettingsViewModel
                // The id may be null. firstOrNull returns null when no community matches, and that
                // null is still passed to select.
                val community = vm.communities.firstOrNull { it.id == id }
                vm.communitySelection.select(community)
                val selected = vm.communitySelection.state.selectedCommunities
                // Every community is rebuilt with a flag telling whether it is in the current
                // selection. update then swaps in only the communities field and repeats the copy
                // if the state changes concurrently.
                val communityItems = vm.communities.map { item ->
                    app.repository.E_2.T(item, selected.contains(item))
                }
                vm.mutableUiState.update { it.copy(communities = communityItems) }
            }
            19 -> {
                val intValue = (value as Number).toInt()
                (receiver as TripSettingsViewModel).setDayEnabled(intValue)
            }
            20 -> {
                val time = value as LocalTime
                (receiver as TripSettingsViewModel).setTime(time)
            }
            21 -> {
                val text = value as String
                (receiver as TripSettingsViewModel).setNote(text)
            }
            22 -> {
                val text = value as String
                (receiver as TripSettingsViewModel).setTitle(text)
            }
            else -> {
                // Any variant above 22, or below 0, ends up here and is treated as a
                // classification.
                val classification = value as TripClassification
                (receiver as TripSettingsViewModel).setClassification(classification)
            }
        }
        return Unit
    }
}
