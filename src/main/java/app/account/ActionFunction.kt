/*
 * Runs one parameterless action chosen by caseId against a view model passed in as an untyped
 * receiver, so one class can serve as the callback for booking, product, ride-sharing, phone
 * verification, session, monitor and logbook screens. Each branch casts receiver to the type it
 * expects, then calls a method on it, launches a coroutine in its viewModelScope, or writes a new
 * value into one of its state flows. The creator must pair caseId with a matching receiver,
 * because a mismatched pair fails with a ClassCastException at the cast. Branches share no state
 * with each other, and all state they touch lives in the receiver.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.R
import app.callback.TaggedLambda
import app.duration.DateFormats
import app.booking.BaseState
import app.booking.LoadingState
import app.booking.EndRangeCopier
import app.booking.SelectEndState
import app.booking.SelectStartState
import app.booking.TimeRangeCopier
import app.booking.TimeSelectionState
import app.booking.BookingViewModel
import app.booking.DatePickerConfigCopyLambda
import app.booking.FieldSelector
import app.booking3.BookingUtils
import app.clock.LiteRuntimeException
import app.dispatch3.PhoneVerificationViewModel
import app.galsalia.GalsaLiaDetailViewModel
import app.galsalia.GalsaLiaDetailViewState
import app.lifecycle.SessionViewModel
import app.lifecycle.UserRefresher
import app.lifecycle.TimeEmitter
import app.lifecycle.SessionKeyCoroutine
import app.product.ActiveState
import app.product.FetchProductCoroutine
import app.product.ProductViewModel
import app.product.SearchState
import app.ridesharing.filter.FilterChip
import app.ridesharing.search.RideSharingSearchViewModel
import app.ridesharing.search.SearchStateValue
import app.ridesharing.search.UserRefreshInProgress
import app.ridesharing.searchagent.ActiveViewState
import app.ridesharing.searchagent.EditorState
import app.ridesharing.searchagent.SearchAgentViewModel
import app.ui.common2.AppUiUtils
import app.ui3.RideSharingViewModel
import app.util.lazy.ActionOptions
import app.booking2.BookingViewModel as BookingViewModel2
import app.booking2.ImageHolder
import app.booking2.LoadedState
import app.booking2.UnlockStateChecker
import app.booking2.UnlockingState
import ui.state.EventForwarder
import app.weather.values.ConfirmRequestCoroutine
import app.weather.values.ConfirmRideAction
import galsalia.ReloadMonitorsLambda
import galsalia.MonitorListViewModel
import galsalia.GalsaLiaListViewState
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.google.android.gms.common.api.internal.A_2
import java.time.OffsetDateTime
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * caseId selects the branch in invoke and receiver is the object that branch acts on; both are
 * fixed at construction, so an instance performs the same action on every call.
 */
class ActionFunction(
    private val caseId: Int,
    private val receiver: Any
) : Function0<Unit> {
    /**
     * Values 0 through 28 have their own branches; any other caseId falls to the else branch,
     * which treats receiver as a SearchAgentViewModel.
     */
    override fun invoke() {
        when (caseId) {
        0 -> {
            // The null passed last goes into LogbookCoroutine's constructor together with the view
            // model whose scope runs it.
            val vm = (receiver as LogbookViewModel)
            vm.viewModelScope.launch(block = LogbookCoroutine(vm, null))
        }
        // Requires productState to hold a SearchState, or the cast below throws. The state is
        // replaced with ActiveState, keeping the name and setting isSameProduct to true.
        1 -> {
            val viewModel = receiver as ProductViewModel
            val productState = viewModel.productState
            val currentState = productState.value as SearchState
            productState.value = ActiveState(
                name = currentState.name,
                isSameProduct = true
            )
            // Without a selected product the state still becomes ActiveState, but no fetch is
            // launched.
            viewModel.selectedProduct?.let { selectedProduct ->
                viewModel.viewModelScope.launch(block = FetchProductCoroutine(viewModel, selectedProduct, null))
            }
        }
        // Cases 2 and 3 perform the same reload.
        2 -> {
            (receiver as RideSharingViewModel).load()
        }
        3 -> {
            (receiver as RideSharingViewModel).load()
        }
        // Moves the booking selection one day earlier and rebuilds the schedule. Requires
        // stateFlow to hold a BaseState. While the start is being picked the start moves and the
        // end is recomputed; while the end is being picked the end moves and the start stays.
        4 -> {
            val viewModel = receiver as BookingViewModel
            val stateFlow = viewModel.stateFlow
            val baseState = stateFlow.value as BaseState
            val timeSelectionState = baseState.details
            val isSelectStart = timeSelectionState is SelectStartState
            // selectedStart holds whichever value is shifted: the start in SelectStartState,
            // otherwise the end of the details.
            var selectedStart = if (isSelectStart) {
                (timeSelectionState as SelectStartState).selectedStart4
            } else {
                timeSelectionState.selectedEnd
            }
            // Keeps the time of day, e.g. 10:00 on day 5 becomes 10:00 on day 4.
            selectedStart = selectedStart.minusDays(1L)
            val newTimeSelection: TimeSelectionState = if (isSelectStart) {
                val selectStartState = timeSelectionState as SelectStartState

                // Without a set start date the end defaults to one hour after the shifted start,
                // e.g. a start at 10:00 gives an end at 11:00.
                val selectedEnd = if (!selectStartState.isStartDateSet4) {
                    if (selectStartState.isStartDateSet4) {
                        throw LiteRuntimeException(false)
                    }
                    selectedStart.plusHours(1L)
                } else {
                    // Dates are compared without time. If the start's date is after the end's
                    // date, the end moves onto the start's date and keeps its hour and minute,
                    // e.g. start day 6 10:00 with end day 5 18:00 gives end day 6 18:00. Otherwise
                    // the existing end is kept.
                    val startFixedEnd = selectedStart.toLocalDate()
                    val existingEnd = selectStartState.selectedEnd4
                    if (startFixedEnd.compareTo(existingEnd.toLocalDate()) > 0) {
                        selectedStart.withHour(existingEnd.hour).withMinute(existingEnd.minute)
                    } else {
                        existingEnd
                    }
                }
                // The occupancy result for the new range goes into TimeRangeCopier with the new
                // bounds; the trailing 1 here is 0 in case 5.
                val occupancySafeSelection = viewModel.isOccupied(selectedStart, selectedEnd)
                A_2.x(
                    baseState.details,
                    TimeRangeCopier(selectedStart, selectedEnd, viewModel, occupancySafeSelection, 1)
                ) as TimeSelectionState
            } else if (timeSelectionState !is SelectEndState) {
                timeSelectionState
            } else {
                val endSnapshot = timeSelectionState as SelectEndState
                val spinnerSnapshot = endSnapshot.timeSpinnerItems3

                // In end selection the shifted value is the new end. Spinner slots are recomputed
                // between the fixed start and the new end, and occupancy is checked over the same
                // range.
                val rangeSelection = viewModel.remainingTimeSlots(spinnerSnapshot, endSnapshot.selectedStart3, selectedStart)
                val occupancySafeSelection = viewModel.isOccupied(endSnapshot.selectedStart3, selectedStart)
                A_2.x(
                    baseState.details,
                    EndRangeCopier(selectedStart, rangeSelection, occupancySafeSelection, 1)
                ) as TimeSelectionState
            }
            // Occupancies come from the current product; with no product, an empty list is used.
            val stateSelection = viewModel.product?.let { product ->
                BookingUtils.getOccupancies(product)
            } ?: Collections.emptyList()
            // The end passed is one minute before the selected end, e.g. an end at 12:00 is passed
            // as 11:59.
            val scheduleSelection = viewModel.buildSchedule(
                stateSelection,
                newTimeSelection.selectedStart,
                newTimeSelection.selectedEnd.minusMinutes(1L)
            )
            // The new time selection and schedule are written back as the new stateFlow value.
            stateFlow.value = A_2.x(stateFlow.value, DatePickerConfigCopyLambda(newTimeSelection, scheduleSelection, 1))
        }
        // Mirrors case 4 but moves the selection one day later, and passes 0 instead of 1 as the
        // copiers' trailing argument.
        5 -> {
            val viewModel = receiver as BookingViewModel
            val stateFlow = viewModel.stateFlow
            val baseState = stateFlow.value as BaseState
            val state = baseState.details
            val isSelectStart = state is SelectStartState
            var selectedStart = if (isSelectStart) {
                (state as SelectStartState).selectedStart4
            } else {
                state.selectedEnd
            }
            selectedStart = selectedStart.plusDays(1L)
            val newTimeSelection: TimeSelectionState = if (isSelectStart) {
                val selectStartState = state as SelectStartState
                // Same end rules as case 4, e.g. without a set start date, a start shifted to
                // 09:30 gives an end at 10:30.
                val selectedEnd = if (!selectStartState.isStartDateSet4) {
                    if (selectStartState.isStartDateSet4) {
                        throw LiteRuntimeException(false)
                    }
                    selectedStart.plusHours(1L)
                } else {
                    val startFixedEnd = selectedStart.toLocalDate()
                    val existingEnd = selectStartState.selectedEnd4
                    if (startFixedEnd.compareTo(existingEnd.toLocalDate()) > 0) {
                        selectedStart.withHour(existingEnd.hour).withMinute(existingEnd.minute)
                    } else {
                        existingEnd
                    }
                }
                val occupancySafeSelection = viewModel.isOccupied(selectedStart, selectedEnd)
                A_2.x(
                    baseState.details,
                    TimeRangeCopier(selectedStart, selectedEnd, viewModel, occupancySafeSelection, 0)
                ) as TimeSelectionState
            } else if (state !is SelectEndState) {
                state
            } else {
                val selectEndState = state as SelectEndState
                val spinnerSnapshot = selectEndState.timeSpinnerItems3
                val rangeSelection = viewModel.remainingTimeSlots(spinnerSnapshot, selectEndState.selectedStart3, selectedStart)
                val occupancySafeSelection = viewModel.isOccupied(selectEndState.selectedStart3, selectedStart)
                A_2.x(
                    baseState.details,
                    EndRangeCopier(selectedStart, rangeSelection, occupancySafeSelection, 0)
                ) as TimeSelectionState
            }
            val stateSelection = viewModel.product?.let { product ->
                BookingUtils.getOccupancies(product)
            } ?: Collections.emptyList()
            val scheduleSelection = viewModel.buildSchedule(
                stateSelection,
                newTimeSelection.selectedStart,
                newTimeSelection.selectedEnd.minusMinutes(1L)
            )
            stateFlow.value = A_2.x(stateFlow.value, DatePickerConfigCopyLambda(newTimeSelection, scheduleSelection, 0))
        }
        // Writes the result of A_2.x with FieldSelector.FALSE_VALUE_SETTER; case 8 does the same
        // with TRUE_VALUE_SETTER.
        6 -> {
            val stateFlow = (receiver as BookingViewModel).stateFlow
            stateFlow.value = A_2.x(stateFlow.value, FieldSelector.FALSE_VALUE_SETTER)
        }
        // Advances the booking step. End selection becomes LoadingState and occupancy loading
        // starts; start selection becomes end selection; any other state is kept. The state is
        // read from vm.flow but written to vm.stateFlow. vm.product must be non-null in both
        // changing branches, or the !! throws.
        7 -> {
            val vm = receiver as BookingViewModel
            val timeState = (vm.flow.value as BaseState).details
            // Spinner items are computed for every state but used only when moving from start to
            // end selection.
            val spinnerItems = vm.remainingTimeSlots(timeState.timeSpinnerItems, timeState.selectedStart, timeState.selectedEnd)
            val newState = when (timeState) {
                is SelectEndState -> {
                    val label = vm.emptyMessageResId(vm.product!!.productType)
                    val product = vm.product!!
                    LoadingState(timeState.selectedStart, timeState.selectedEnd, label, vm.descriptionResId(product.productType), timeState.timeSpinnerItems)
                }
                is SelectStartState -> {
                    // Keeps the start's overlap flag, uses the continue-booking label, and passes
                    // the recomputed spinner items with the flag true.
                    SelectEndState(timeState.selectedStart, timeState.selectedEnd, vm.emptyMessageResId(vm.product!!.productType), vm.descriptionResId(vm.product!!.productType), R.string.button_continue_booking, spinnerItems, true, timeState.isSelectionOverlappingOccupancyPeriod)
                }
                else -> timeState
            }
            vm.stateFlow.value = A_2.x(vm.stateFlow.value, TaggedLambda(newState, 20))
            // loadOccupancy runs only after the LoadingState has been written.
            if (newState is LoadingState) {
                vm.loadOccupancy()
            }
        }
        8 -> {
            val stateFlow = (receiver as BookingViewModel).stateFlow
            stateFlow.value = A_2.x(stateFlow.value, FieldSelector.TRUE_VALUE_SETTER)
        }
        // Moves the selected date forward by one selected interval through AppUiUtils.addInterval;
        // returns without change if either the interval or the date is null.
        9 -> {
            val viewModel = receiver as GalsaLiaDetailViewModel
            val flow = viewModel.mutableState
            val interval = (flow.value as GalsaLiaDetailViewState).selectedInterval
            if (interval == null) {
                return
            }
            val date = (flow.value as GalsaLiaDetailViewState).selectedDate
            if (date == null) {
                return
            }
            viewModel.setSelectedDate(
                AppUiUtils.addInterval(date, interval)
            )
        }
        // Moves the selected date back by one interval, with the same null checks as case 9. A
        // day, a month or a year is subtracted directly; any interval outside the four listed
        // throws LiteRuntimeException.
        10 -> {
            val viewModel = receiver as GalsaLiaDetailViewModel
            val flow = viewModel.mutableState
            val interval = (flow.value as GalsaLiaDetailViewState).selectedInterval
            if (interval == null) {
                return
            }
            val date = (flow.value as GalsaLiaDetailViewState).selectedDate
            if (date == null) {
                return
            }
            val newDate: OffsetDateTime = when (interval) {
                GalsaLiaDataInterval.DAY -> date.minusDays(1L)
                // WEEK does not just subtract 7 days: the date first goes through
                // DateFormats.startOfWeek, and 7 days are subtracted from that result.
                GalsaLiaDataInterval.WEEK -> DateFormats.startOfWeek(date).minusDays(7L)
                GalsaLiaDataInterval.MONTH -> date.minusMonths(1L)
                GalsaLiaDataInterval.YEAR -> date.minusYears(1L)
                else -> throw LiteRuntimeException(false)
            }
            viewModel.setSelectedDate(newDate)
        }
        // Confirms only while the state is ConfirmRideAction; that smart-cast state is handed to
        // ConfirmRequestCoroutine.
        11 -> {
            val vm = receiver as app.weather.values.RideSharingViewModel
            val currentState = vm.mutableState.value
            if (currentState !is ConfirmRideAction) {
                return
            }
            vm.viewModelScope.launch(block = ConfirmRequestCoroutine(vm, currentState, null))
        }
        // Cases 12 to 16 and 17 to 21 call the same five PhoneVerificationViewModel methods, in a
        // different order.
        12 -> {
            (receiver as PhoneVerificationViewModel).onContinueClicked()
        }
        13 -> {
            (receiver as PhoneVerificationViewModel).showEditPhoneNumber()
        }
        14 -> {
            (receiver as PhoneVerificationViewModel).resendCode()
        }
        15 -> {
            (receiver as PhoneVerificationViewModel).requestCode()
        }
        16 -> {
            (receiver as PhoneVerificationViewModel).dismissError()
        }
        17 -> {
            (receiver as PhoneVerificationViewModel).showEditPhoneNumber()
        }
        18 -> {
            (receiver as PhoneVerificationViewModel).resendCode()
        }
        19 -> {
            (receiver as PhoneVerificationViewModel).requestCode()
        }
        20 -> {
            (receiver as PhoneVerificationViewModel).dismissError()
        }
        21 -> {
            (receiver as PhoneVerificationViewModel).onContinueClicked()
        }
        // Replaces the state with UserRefreshInProgress, carrying over all five fields of the
        // current SearchStateValue, then searches. The reads that follow come from this new value.
        22 -> {
            val viewModel = receiver as RideSharingSearchViewModel
            val flow = viewModel.state
            flow.value = UserRefreshInProgress(
                (flow.value as SearchStateValue).communities,
                (flow.value as SearchStateValue).setFilterValues,
                (flow.value as SearchStateValue).temporaryFilterValues,
                (flow.value as SearchStateValue).selectedFilterChip,
                (flow.value as SearchStateValue).searchAgentsData
            )
            val searchAgentsData = (flow.value as SearchStateValue).searchAgentsData
            val activeAgent = searchAgentsData.selectedAgent
            val data = (flow.value as SearchStateValue).setFilterValues
            // A selected search agent takes precedence over the filter values for each parameter.
            // A coordinate is formatted only if present, so origin or destination can end up null.
            val origin = activeAgent?.origin?.coordinate?.let { RideSharingSearchViewModel.formatCoordinate(it) }
                ?: data.origin?.coordinate?.let { RideSharingSearchViewModel.formatCoordinate(it) }
            // The agent's radius is used as stored, while the filter radius is in kilometres and
            // is converted to metres, e.g. 2.5 becomes 2500.0.
            val originRadius = activeAgent?.originRadius ?: (data.originRadiusInKilometers * 1000.0)
            val destination = activeAgent?.destination?.coordinate?.let { RideSharingSearchViewModel.formatCoordinate(it) }
                ?: data.destination?.coordinate?.let { RideSharingSearchViewModel.formatCoordinate(it) }
            val destinationRadius = activeAgent?.destinationRadius ?: (data.destinationRadiusInKilometers * 1000.0)
            val communities = activeAgent?.communities
                ?: data.selectedCommunityIds
            // Runs as a refresh that is not user-initiated; showOnlyRecentResults is true only
            // when the selected chip is LATEST_MATCHES.
            RideSharingSearchViewModel.search(
                viewModel = viewModel,
                isUserInitiatedRefresh = false,
                origin = origin,
                searchRadiusOrigin = originRadius,
                destination = destination,
                searchRadiusDestination = destinationRadius,
                communityIds = communities,
                searchAgentIdentifier = activeAgent?.identifier,
                showOnlyRecentResults = (flow.value as SearchStateValue).selectedFilterChip == FilterChip.LATEST_MATCHES
            )
        }
        // Sets isLoading with a compare-and-set loop, so an update made by another writer between
        // the read and the write is not overwritten; the loop retries until the copy lands on an
        // unchanged value.
        23 -> {
            val viewModel = receiver as MonitorListViewModel
            val stateFlow = viewModel.stateFlow
            while (true) {
                val oldState = stateFlow.value as GalsaLiaListViewState
                val newState = oldState.copy(isLoading = true)
                if (stateFlow.compareAndSet(oldState, newState)) {
                    break
                }
            }
            // Without a selected monitor, only the loading flag is set and no reload starts.
            val selectedId = viewModel.selectedMonitorId
            if (selectedId != null) {
                viewModel.viewModelScope.launch(block = ReloadMonitorsLambda(viewModel, selectedId, null))
            }
        }
        24 -> {
            // Calls statusLive.j(true) before launching UserRefresher.refresh in the view model's
            // scope.
            val sessionViewModel = receiver as SessionViewModel
            sessionViewModel.statusLive.j(true)
            sessionViewModel.viewModelScope.launch { UserRefresher(this, sessionViewModel).refresh() }
        }
        25 -> {
            val sessionViewModel = receiver as SessionViewModel
            // Never runs in the live flavor; otherwise counts calls less than a second apart
            // and launches TimeEmitter from the seventh such call on.
            val flavor = "live"
            if (flavor == "live") {
                return
            }
            val currentTime = System.currentTimeMillis()
            // A null timestamp counts as 0, so the first call sees a large delta and resets
            // retryCount to 0.
            val delta = currentTime - sessionViewModel.timestamp.let { it ?: 0L }
            if (delta < TimeUnit.SECONDS.toMillis(1L)) {
                sessionViewModel.retryCount++
            } else {
                sessionViewModel.retryCount = 0
            }
            if (sessionViewModel.retryCount >= 7) {
                sessionViewModel.viewModelScope.launch { TimeEmitter(sessionViewModel).emit() }
            }
            // timestamp is updated on each call that gets past the flavor check, so the gap is
            // measured between consecutive calls.
            sessionViewModel.timestamp = currentTime
        }
        26 -> {
            // With a session key, SessionKeyCoroutine is launched with it; without one, an
            // EventForwarder tagged 1 is invoked at once with a new ActionOptions.
            val viewModel = receiver as SessionViewModel
            val sessionKey = viewModel.sessionKey
            if (sessionKey != null) {
                viewModel.viewModelScope.launch(block = SessionKeyCoroutine(viewModel, sessionKey, null))
            } else {
                EventForwarder(viewModel, 1)(ActionOptions())
            }
        }
        27 -> {
            // With a current booking id, shows UnlockingState built from flowState's name and
            // image and starts UnlockStateChecker for that id; otherwise publishUiState is called.
            // flowState must hold an ImageHolder.
            val viewModel = receiver as BookingViewModel2
            val sessionId = viewModel.currentBookingId
            if (sessionId != null) {
                val name = (viewModel.flowState.value as ImageHolder).name
                val image = (viewModel.flowState.value as ImageHolder).image
                val unlockingState = UnlockingState(name, image)
                viewModel.state.value = unlockingState
                viewModel.viewModelScope.launch(block = UnlockStateChecker(viewModel, sessionId, null))
            } else {
                viewModel.publishUiState()
            }
        }
        28 -> {
            // Replaces state with a LoadedState carrying the same name and image; no work is
            // launched.
            val viewModel = receiver as BookingViewModel2
            val name = (viewModel.flowState.value as ImageHolder).name
            val image = (viewModel.flowState.value as ImageHolder).image
            val loadedState = LoadedState(name, image)
            viewModel.state.value = loadedState
        }
        else -> {
            // Handles every caseId not matched above. Requires searchAgentState to hold an
            // EditorState and replaces it with ActiveViewState carrying the same five fields;
            // screenDisplayType is passed as screenDisplay.
            val flow = (receiver as SearchAgentViewModel).searchAgentState
            flow.value = ActiveViewState(
                communities = (flow.value as EditorState).communities,
                inputValues = (flow.value as EditorState).inputValues,
                screenDisplay = (flow.value as EditorState).screenDisplayType,
                title = (flow.value as EditorState).title,
                identifier = (flow.value as EditorState).identifier
            )
        }
        }
    }
}
