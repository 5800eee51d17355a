/*
 * Turns an integer kind and an untyped receiver into one callable action, so many UI callbacks
 * share a single function type. Invoking it casts the receiver to the type that the kind expects,
 * so a mismatched pair throws ClassCastException only when called, not when built. Each branch
 * forwards to an activity or view model method, rewrites a state flow value directly, or starts a
 * coroutine in the view model's scope. Kinds outside 0 to 28 fall through to the last branch,
 * which treats the receiver as a BookingViewModel.
 */
package app.ui8

import android.os.Build
import android.view.View
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.lifecycle.viewModelScope
import app.booking.ui2.CreateRideState
import app.booking.ui2.RideSharingViewModel
import app.booking10.BillingSource
import app.booking10.BookingRefreshCoroutine
import app.booking10.BookingStep
import app.booking10.BookingViewModel
import app.bookingcancel.BookingCancelViewModel
import app.config4.ConfigurableRequest
import app.config4.ConsentSubmitter
import app.feedback.ActiveState
import app.feedback.ContentReplacer
import app.feedback.FeedbackFormState
import app.feedback.FeedbackFormViewModel
import app.feedback.FeedbackSubmitCoroutine
import app.feedback.FormToUserSync
import app.feedback.SendingState
import app.ridesharing2.ApplyAttributeFlags
import app.status.StatusViewModel
import app.trip3.TripUpdater
import app.trip3.TripViewModel
import app.tsp.viewmodel.TspRefreshCoroutine
import app.tsp.viewmodel.TspViewModel
import app.ui.binding3.TripDetailBinding
import app.ui.event.CreateNew
import app.ui5.BooleanValueMapper
import app.validation.isValidEmail
import com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete.IncompleteConsentsActivity
import com.quavatra.android.fluidhub.ui.feature.account.consents.management.ConsentManagementActivity
import com.quavatra.android.fluidhub.ui.feature.booking.all.services.ServicesListActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.google.android.gms.common.api.internal.A_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dispatch9.t_2

/**
 * The kind is fixed at construction. A null receiver fails the cast in every branch, because each
 * one casts to a non-null type.
 */
class CallbackDispatcher(val kind: Int, private val receiver: Any?) : () -> Any? {
    /**
     * One-line branches return the called method's result; the others return Unit, or for kind 11
     * a session wrapper or null.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> (receiver as LocationSearchViewModel).postNavigation(CreateNew())
            1 -> (receiver as StatusViewModel).refresh()
            2 -> {
                val vm = receiver as FeedbackFormViewModel
                val state = vm.state
                val value = state.value
                // The state becomes SendingState before the launch, but the coroutine receives the
                // earlier snapshot, so it works from the pre-sending content and terms.
                state.value = SendingState(value.content, value.termsAccepted)
                vm.viewModelScope.launch { FeedbackSubmitCoroutine(vm, value).run() }
                Unit
            }
            3 -> (receiver as FeedbackFormHostActivity).onBackPressed()
            4 -> (receiver as FeedbackFormHostActivity).finish()
            5 -> {
                val state = (receiver as FeedbackFormViewModel).state
                val accepted = state.value.termsAccepted
                val value = state.value
                // Passes A_2.x the state and a BooleanValueMapper holding the current
                // termsAccepted, with mapper kind 8 for ActiveState and 9 for SendingState; any
                // other state is written back unchanged.
                state.value = when (value) {
                    is ActiveState -> A_2.x(state.value, BooleanValueMapper(8, accepted)) as FeedbackFormState
                    is SendingState -> A_2.x(state.value, BooleanValueMapper(9, accepted)) as FeedbackFormState
                    else -> state.value
                }
                Unit
            }
            6 -> {
                val vm = receiver as FeedbackFormViewModel
                val email = vm.currentEmail()
                // A null or invalid email never starts the sync; it only flags the field.
                if (email != null && isValidEmail(email)) {
                    vm.viewModelScope.launch { FormToUserSync(vm).run() }
                } else {
                    val state = vm.state
                    var value = state.value
                    // Flag the email field so the form shows it as invalid
                    val fields = value.content.fields.map { field ->
                        if (field.key == "email") field.copy(isError = true) else field
                    }
                    val content = value.content.copy(fields = fields)
                    val current = state.value
                    // ContentReplacer gets kind 0 for ActiveState and 1 for SendingState; for any
                    // other state the original value is written back, so the error flag is not
                    // applied.
                    if (current is ActiveState) {
                        value = A_2.x(value, ContentReplacer(content, 0)) as FeedbackFormState
                    } else if (current is SendingState) {
                        value = A_2.x(value, ContentReplacer(content, 1)) as FeedbackFormState
                    }
                    state.value = value
                }
                Unit
            }
            7 -> (receiver as ServicesListActivity).onBackPressed()
            8 -> {
                val vm = receiver as TspViewModel
                // The flag is raised before the refresh is launched, so it is already set while
                // the coroutine runs.
                vm.flagState.value = true
                vm.viewModelScope.launch { TspRefreshCoroutine(vm).run() }
                Unit
            }
            9 -> (receiver as CreateRideActivity).onBackPressed()
            10 -> {
                val state = (receiver as RideSharingViewModel).state
                // Origin and destination are read from the current state and handed to
                // ApplyAttributeFlags with kind 23 before the state is replaced.
                val destination = state.value.destination()
                val origin = state.value.origin()
                state.value = A_2.x(state.value, ApplyAttributeFlags(23, origin, destination)) as CreateRideState
                Unit
            }
            11 -> {
                // Enables content capture for the view and wraps its session, if any
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // The first call needs API 30 or later and the session lookup needs API 29 or
                // later; below 29, or with no session, the branch returns null.
                if (sdk >= 30) {
                    r1.g_2.a(view, 1)
                }
                var result: Any? = null
                if (sdk >= 29) {
                    val session = r1.f_2.a(view)
                    if (session != null) {
                        result = ContentCaptureSessionCompat(session, view)
                    }
                }
                result
            }
            12 -> {
                val view = receiver as t_2
                // Focus is cleared when the view or any descendant holds it; otherwise nothing
                // changes.
                if (view.isFocused || view.hasFocus()) {
                    view.clearFocus()
                }
                Unit
            }
            13 -> (receiver as t_2).u()
            14 -> (receiver as IncompleteConsentsActivity).onBackPressed()
            15 -> (receiver as TripDetailActivity).onBackPressed()
            16 -> {
                val vm = receiver as TripViewModel
                // Loading is set before the id check, so with a null tripId it is raised but no
                // update coroutine starts.
                vm.loading.j(true)
                val tripId = vm.tripId
                if (tripId != null) {
                    vm.viewModelScope.launch { TripUpdater(vm, tripId).run() }
                }
                Unit
            }
            17 -> (receiver as TripDetailActivity).onBackPressed()
            18 -> {
                val activity = receiver as TripDetailActivity
                val page = activity.currentPage
                val trips = activity.trips
                // Wraps around to the first page after the last one
                if (page == (trips?.size ?: 0) - 1) {
                    activity.currentPage = 0
                } else {
                    activity.currentPage++
                }
                val binding = activity.binding as TripDetailBinding
                // Indicator text and pager position are both set after currentPage changes, and
                // the pager scrolls to the new page with animation.
                val text = activity.pagerIndicatorText()
                binding.pagerIndicator.setPagerIndicatorText(text)
                val pagerBinding = activity.binding as TripDetailBinding
                pagerBinding.pager.setCurrentItem(activity.currentPage, true)
                Unit
            }
            19 -> {
                val activity = receiver as TripDetailActivity
                val page = activity.currentPage
                // Wraps around to the last page before the first one
                if (page == 0) {
                    val trips = activity.trips
                    // Example: with three trips, page 0 goes to 2; with null trips the page
                    // becomes -1.
                    activity.currentPage = (trips?.size ?: 0) - 1
                } else {
                    activity.currentPage = page - 1
                }
                val binding = activity.binding as TripDetailBinding
                val text = activity.pagerIndicatorText()
                binding.pagerIndicator.setPagerIndicatorText(text)
                val pagerBinding = activity.binding as TripDetailBinding
                pagerBinding.pager.setCurrentItem(activity.currentPage, true)
                Unit
            }
            20 -> (receiver as ConsentManagementActivity).onBackPressed()
            21 -> {
                val vm = receiver as ConfigurableRequest
                // Loading is raised before consent submission starts.
                vm.loading.j(true)
                vm.viewModelScope.launch { ConsentSubmitter(vm).run() }
                Unit
            }
            22 -> (receiver as BookingCancelViewModel).cancelBooking()
            // Kinds 22 and 23 run the same cancellation.
            23 -> (receiver as BookingCancelViewModel).cancelBooking()
            24 -> {
                val vm = receiver as BookingViewModel
                // Starts the booking refresh without changing any state first.
                vm.viewModelScope.launch { BookingRefreshCoroutine(vm).run() }
                Unit
            }
            25 -> {
                val state = (receiver as BookingViewModel).state
                // update applies the copy atomically and retries if the state changes
                // concurrently.
                state.update { it.copy(displayedScreen = BookingStep.SELECT_BILLING_ACCOUNT) }
            }
            26 -> (receiver as BookingViewModel).onProductSelected()
            27 -> {
                val state = (receiver as BookingViewModel).state
                // Toggles the vouchers sheet: if it is open, the sheet becomes null; anything
                // else, including another sheet, is replaced by vouchers.
                val vouchersShown = state.value.displayedSheet == BillingSource.VOUCHERS
                state.update { it.copy(displayedSheet = if (vouchersShown) null else BillingSource.VOUCHERS) }
            }
            28 -> {
                val state = (receiver as BookingViewModel).state
                val selected = state.value.selectedProduct
                val workflow = selected?.product?.selection?.workflow
                // Moves to passenger management only when the selected product uses the PASSENGERS
                // workflow and its selection has an identifier; otherwise the screen stays.
                if (workflow == ProductSelectionWorkflow.PASSENGERS) {
                    val selection = selected!!.product!!.selection
                    if (selection?.identifier != null) {
                        state.update { it.copy(displayedScreen = BookingStep.MANAGE_PASSENGERS) }
                    }
                }
                Unit
            }
            else -> {
                // Reached by kind 29 and by any other unlisted kind. It always switches to
                // MANAGE_PASSENGERS, without the checks of kind 28.
                val state = (receiver as BookingViewModel).state
                state.update { it.copy(displayedScreen = BookingStep.MANAGE_PASSENGERS) }
            }
        }
    }
}
