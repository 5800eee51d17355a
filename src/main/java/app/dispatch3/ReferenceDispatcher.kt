/*
 * Sends one-argument callbacks from many screens to a single bound receiver, choosing the branch
 * by the integer id. Each branch casts the receiver and the argument to the types that id expects.
 * It then calls a view-model method, rewrites a state-flow value, or launches a coroutine in the
 * receiver's viewModelScope. The casts are not checked against id, so an instance built with a
 * mismatched receiver or argument throws ClassCastException on its first call. Most branches
 * return Unit; ids 6 and 7 return a FocusMoveResult instead.
 */
package app.dispatch3

import android.net.Uri
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.agents.AgentListUpdater
import app.availability2.DepartureListAppBarData
import app.bluetooth.lock2.BluetoothDeactivatedState
import app.bluetooth.lock2.BluetoothLockViewModel
import app.bluetooth.lock2.LoadingState
import app.bluetooth.lock2.PermissionDeniedState
import app.bluetooth.lock2.TicketListState
import app.bluetooth.lock2.UserRefreshInProgress
import app.booking4.BookingDetailViewModel
import app.booking4.BookingValidationLauncher
import app.booking5.OpenDoorState
import app.charging.getCropFileUri
import app.clock.LiteRuntimeException
import app.colors.ColorStrings
import app.colorspace.AlphaColors
import kotlin.coroutines.EmptyCoroutineContext
import app.crop.CropSource
import app.favorites.map.LoadTimetableContinuation
import app.favorites.map.LoadTransitServicesContinuation
import app.favorites.map.MapViewModel
import app.favorites.map.ShowLocationIconContinuation
import app.favorites.map.StopLocationSyncContinuation
import app.geo.LocationDetailRequest
import app.journey.StopMarkerOrigin
import app.lambdas2.DelayedPlateRefreshContinuation
import app.lambdas2.ParkingSelectionViewModel
import app.lambdas2.VehiclePlateUpdateContinuation
import app.location3.LocationOverview
import app.map.bridge.ChannelSender
import kotlinx.coroutines.CoroutineScope
import app.map.events.MapEvent
import app.map.events.MarkerClick
import app.model.LatLng2
import app.names.NameUpdater
import app.ridesharing.search.LoadedState
import app.ridesharing.search.ProductListFilterUpdater
import app.ridesharing.search.RideSharingSearchViewModel
import app.ridesharing.search.SearchState
import app.ridesharing.searchagent.ActiveViewState
import app.ridesharing.searchagent.CopyCaseLambda
import app.ridesharing.searchagent.EditorState
import app.ridesharing.searchagent.SearchAgentViewModel
import app.timetable.model.ClientTimetableEntry
import app.ui.buttons.FilterFieldType
import app.ui.event.CountryPickerRequest
import app.ui.event.CreateBooking
import app.ui.event.Share
import app.ui.event.UiEvent
import com.canhub.cropper.CropImageActivity
import com.quavatra.biz.api.msc.model.Product
import com.google.android.gms.common.api.internal.A_2
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import ridesharing.searchagents.NotificationPreferenceToggler
import ridesharing.searchagents.ParkingUiState
import ridesharing.searchagents.RefreshingViewState
import ridesharing.searchagents.SearchAgentsViewModel
import androidx.compose.ui.focus.FocusDirection
import ui.focus.FocusHost
import ui.focus.FocusHostUtils
import ui.focus.FocusMoveResult
import ui.focus.FocusTraversalUtils
import ui.node.NodeOwnership
import ui.owner.FocusOwnerProvider
import ui.situations.Situation
import ui.state.BaseViewModel
import ui.state.EventForwarder
import ui.text.watch.CountryPicker
import kotlinx.coroutines.launch

/** Bound function reference; [id] selects which member of the bound receiver is invoked. */
class ReferenceDispatcher(
   arity: Int,
   receiver: Any?,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int,
   val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

   /**
    * Ids 0 through 28 have their own branches. Every other id, negatives included, falls to the
    * final else, which expects a BluetoothLockViewModel receiver and a numeric argument.
    */
   override fun invoke(p0: Any?): Any? {
      when (id) {
         0 -> {
            (this.receiver as PhoneNumberViewModel).onPhoneNumberChanged(p0 as String)
            return Unit
         }
         1 -> {
            // The picker is not handled here; it is wrapped in a CountryPickerRequest and posted
            // through BaseViewModel.postNavigation.
            val picker = p0 as CountryPicker
            val receiver: BaseViewModel = this.receiver as PhoneNumberViewModel
            receiver.postNavigation(CountryPickerRequest(picker))
            return Unit
         }
         2 -> {
            (this.receiver as PhoneNumberViewModel).onPhoneNumberChanged(p0 as String)
            return Unit
         }
         3 -> {
            (this.receiver as RideSharingSearchViewModel).expandRadius(p0 as FilterFieldType)
            return Unit
         }
         4 -> {
            val s1 = p0 as String
            val receiver = this.receiver as RideSharingSearchViewModel
            val state = receiver.state
            // Toggles one community id in the temporary filter, starting from an empty list when
            // no selection exists. For example, ["a","b"] with "a" becomes ["b"], and with "c"
            // becomes ["a","b","c"]. remove drops only the first matching occurrence.
            val list1 = state.value.temporaryFilterValues?.selectedCommunityIds?.toMutableList() ?: ArrayList()
            if (list1.contains(s1)) {
               list1.remove(s1)
            } else {
               list1.add(s1)
            }
            // If temporaryFilterValues is null, updated is also null, and that null is still
            // handed to the updater.
            val updated = state.value.temporaryFilterValues?.copy(selectedCommunityIds = list1)
            // The new filter is written only while the state is LoadedState. Any other state is
            // assigned back unchanged, so the toggle is lost outside the loaded screen.
            state.value = if (state.value is LoadedState) {
               A_2.x(state.value, ProductListFilterUpdater(updated, 8)) as SearchState
            } else {
               state.value
            }
            return Unit
         }
         5 -> {
            val product = p0 as Product?
            val receiver = this.receiver as RideSharingSearchViewModel
            // The product may be null and is forwarded as-is inside CreateBooking.
            EventForwarder(receiver, 0).invoke(CreateBooking(product))
            return Unit
         }
         6 -> {
            // Only the packed value of FocusDirection is used; it is converted to an Android
            // direction constant below.
            val direction = (p0 as FocusDirection).value
            val receiver = this.receiver as FocusHost
            val view = FocusHostUtils.getHostView(receiver)
            val result: FocusMoveResult
            // Focus moves into the host view only when neither the view nor any descendant already
            // holds it. Success yields DEFAULT and a refused request yields CANCEL.
            if (!view.isFocused && !view.hasFocus()) {
               // requireOwner is cast to two types in turn, so the same owner must be both a
               // FocusOwnerProvider and a View.
               val focusOwner = (NodeOwnership.requireOwner(receiver) as FocusOwnerProvider).focusOwner
               val hostView = NodeOwnership.requireOwner(receiver) as View
               result = if (FocusTraversalUtils.requestFocus(
                     view,
                     FocusTraversalUtils.toAndroidDirection(direction),
                     FocusHostUtils.getFocusedRect(focusOwner, hostView, view)
                  )
               ) FocusMoveResult.DEFAULT else FocusMoveResult.CANCEL
            } else {
               // If focus is already inside, nothing is requested and the default move goes ahead.
               result = FocusMoveResult.DEFAULT
            }
            return result
         }
         7 -> {
            val direction = (p0 as FocusDirection).value
            val receiver = this.receiver as FocusHost
            val view = FocusHostUtils.getHostView(receiver)
            val result: FocusMoveResult
            // This branch acts only while focus is inside the host view; otherwise it returns
            // DEFAULT without touching focus.
            if (!view.hasFocus()) {
               result = FocusMoveResult.DEFAULT
            } else {
               val focusOwner = (NodeOwnership.requireOwner(receiver) as FocusOwnerProvider).focusOwner
               val hostView = NodeOwnership.requireOwner(receiver) as View
               if (view !is ViewGroup) {
                  // For a plain View, focus goes back to the owner view. check throws
                  // IllegalStateException if that view refuses focus.
                  check(hostView.requestFocus()) { "host view did not take focus" }
                  result = FocusMoveResult.DEFAULT
               } else {
                  val rect = FocusHostUtils.getFocusedRect(focusOwner, hostView, view)
                  // A null direction falls back to FOCUS_DOWN.
                  val androidDirection = FocusTraversalUtils.toAndroidDirection(direction) ?: View.FOCUS_DOWN
                  val finder = FocusFinder.getInstance()
                  val focusedChild = receiver.focusedChild
                  // The search starts from the receiver's focused child when there is one, and
                  // otherwise from the focused rectangle. Both calls cast hostView to ViewGroup,
                  // which throws if the owner view is not a ViewGroup.
                  val next = if (focusedChild != null) {
                     finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                  } else {
                     finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                  }
                  // A candidate counts only if it lies inside the host view. Focusing it returns
                  // CANCEL; a missing or outside candidate hands focus to the owner view and
                  // returns DEFAULT.
                  if (next != null && FocusHostUtils.containsDescendant(view, next)) {
                     next.requestFocus(androidDirection, rect)
                     result = FocusMoveResult.CANCEL
                  } else {
                     check(hostView.requestFocus()) { "host view did not take focus" }
                     result = FocusMoveResult.DEFAULT
                  }
               }
            }
            return result
         }
         8 -> {
            val s1 = p0 as String?
            val receiver = this.receiver as BookingDetailViewModel
            val booking = receiver.booking
            // Sharing needs both a loaded booking and its id; if either is null the call does
            // nothing. The extra string may be null and is passed along inside Share.
            if (booking != null) {
               val bookingId = booking.bookingId
               if (bookingId != null) {
                  receiver.postNavigation(Share(bookingId, s1))
               }
            }
            return Unit
         }
         9 -> {
            val s1 = p0 as String?
            val receiver = this.receiver as BookingDetailViewModel
            // The open-door state is set at once, before the launched validation coroutine gets to
            // run.
            receiver.openDoorState.value = OpenDoorState(true, s1)
            receiver.viewModelScope.launch(block = BookingValidationLauncher(receiver, s1, null) as suspend CoroutineScope.() -> Unit)
            return Unit
         }
         10 -> {
            val fieldType = p0 as FilterFieldType
            val receiver = this.receiver as SearchAgentViewModel
            val editorState = receiver.editorState
            // Ordinal 0 clears the origin error and resets the origin radius to 5.0f. Ordinal 1
            // does the same for the destination. Any other ordinal throws LiteRuntimeException.
            val inputValues = when (fieldType.ordinal) {
               0 -> editorState.value.inputValues.copy(originError = null, originRadius = 5.0f)
               1 -> editorState.value.inputValues.copy(destinationError = null, destinationRadius = 5.0f)
               else -> throw LiteRuntimeException(false)
            }
            // The edited inputs are applied only in ActiveViewState; otherwise the same value is
            // reassigned and the edit is dropped.
            editorState.value = if (editorState.value is ActiveViewState) {
               A_2.x(editorState.value, CopyCaseLambda(inputValues, 0)) as EditorState
            } else {
               editorState.value
            }
            return Unit
         }
         11 -> {
            val s1 = p0 as String
            val receiver = this.receiver as SearchAgentViewModel
            val editorState = receiver.editorState
            // Uses the same add-or-remove toggle as id 4, but on the editor's input values. A null
            // selection starts an empty list, so the first toggle yields a one-element list.
            val list1 = editorState.value.inputValues.selectedCommunityIds?.toMutableList() ?: ArrayList()
            if (list1.contains(s1)) {
               list1.remove(s1)
            } else {
               list1.add(s1)
            }
            val inputValues = editorState.value.inputValues.copy(selectedCommunityIds = list1)
            editorState.value = if (editorState.value is ActiveViewState) {
               A_2.x(editorState.value, CopyCaseLambda(inputValues, 5)) as EditorState
            } else {
               editorState.value
            }
            return Unit
         }
         12 -> {
            val s1 = p0 as String
            val receiver = this.receiver as SearchAgentViewModel
            val editorState = receiver.editorState
            // The name is written only while the editor is in ActiveViewState.
            editorState.value = if (editorState.value is ActiveViewState) {
               A_2.x(editorState.value, NameUpdater(s1, 3)) as EditorState
            } else {
               editorState.value
            }
            return Unit
         }
         13 -> {
            (this.receiver as MapViewModel).onInteraction(p0 as MapEvent)
            return Unit
         }
         14 -> {
            (this.receiver as MapViewModel).postNavigation(p0 as UiEvent)
            return Unit
         }
         15 -> {
            val location = p0 as LatLng2
            val receiver = this.receiver as MapViewModel
            // Showing the location icon runs in a coroutine; this call only launches it and
            // returns.
            receiver.viewModelScope.launch(block = ShowLocationIconContinuation(location, receiver, null) as suspend CoroutineScope.() -> Unit)
            return Unit
         }
         16 -> {
            val request = p0 as LocationDetailRequest
            val receiver = this.receiver as MapViewModel
            // Looks for the first existing marker whose origin is a StopMarkerOrigin with the
            // requested locationId. For example, if request.locationId is "s1" and a stop marker
            // already has "s1", the request is treated as a marker click.
            val marker = receiver.searchTabState.value.markers.firstOrNull {
               val origin = it.details.origin
               origin is StopMarkerOrigin && origin.locationId == request.locationId
            }
            // A found marker is handled synchronously as a click. Otherwise a coroutine is
            // launched to sync the stop location from the request.
            if (marker != null) {
               receiver.onInteraction(MarkerClick(marker))
            } else {
               receiver.viewModelScope.launch(block = StopLocationSyncContinuation(request, receiver, null) as suspend CoroutineScope.() -> Unit)
            }
            return Unit
         }
         17 -> {
            (this.receiver as MapViewModel).postNavigation(p0 as UiEvent)
            return Unit
         }
         18 -> {
            val entry = p0 as ClientTimetableEntry?
            val appBarData = (this.receiver as MapViewModel).appBarData
            // A null entry, a missing service, or a missing color each fall back to the
            // AlphaColors defaults. Name, destination and identifier simply become null in those
            // cases.
            val signageColor = entry?.transitService?.signageColor
            val background = if (signageColor != null) ColorStrings.parse(signageColor) else AlphaColors.defaultBackground
            val signageTextColor = entry?.transitService?.signageTextColor
            val foreground = if (signageTextColor != null) ColorStrings.parse(signageTextColor) else AlphaColors.defaultForeground
            val name = entry?.transitService?.name
            val destination = entry?.destination
            val identifier = entry?.transitService?.identifier
            // The constructor takes its arguments in the order name, destination, background,
            // identifier, foreground.
            appBarData.value = DepartureListAppBarData(name, destination, background, identifier, foreground)
            return Unit
         }
         19 -> {
            (this.receiver as MapViewModel).updateTitle(p0 as Situation)
            return Unit
         }
         20 -> {
            val overview = p0 as LocationOverview
            val receiver = this.receiver as MapViewModel
            // Loading transit services for the overview runs asynchronously; the branch only
            // launches the coroutine.
            receiver.viewModelScope.launch(block = LoadTransitServicesContinuation(overview, receiver, null) as suspend CoroutineScope.() -> Unit)
            return Unit
         }
         21 -> {
            val s1 = p0 as String?
            val receiver = this.receiver as MapViewModel
            // Both the argument and the currently selected stop id must be non-null, or no
            // timetable load starts.
            if (s1 != null) {
               val stopId = receiver.selectedStopId
               if (stopId != null) {
                  val continuation = LoadTimetableContinuation(receiver, stopId, s1, null)
                  // The load is started through timetableRunner with an empty context, not through
                  // viewModelScope.launch.
                  receiver.timetableRunner.start(EmptyCoroutineContext, continuation)
               }
            }
            return Unit
         }
         22 -> {
            val s1 = p0 as String?
            val receiver = this.receiver as ParkingSelectionViewModel
            // bookingState is always overwritten, even with null, before any parking start. A null
            // argument only clears it.
            receiver.bookingState.value = s1
            if (s1 != null) {
               val product = receiver.product
               // The plate is null whenever the ui state or its parking section is null, and
               // startParking still receives that null.
               val licensePlate = receiver.uiState.value?.parkingSection?.licensePlate
               receiver.startParking(product, licensePlate, s1)
            }
            return Unit
         }
         23 -> {
            val s1 = p0 as String
            val receiver = this.receiver as ParkingSelectionViewModel
            val uiState = receiver.uiState
            val current = uiState.value
            // The plate is copied into the parking section only when a ui state exists. A null
            // section stays null, because copy is called through a safe call.
            if (current != null) {
               val updatedSection = uiState.value?.parkingSection?.copy(licensePlate = s1)
               uiState.value = current.copy(parkingSection = updatedSection)
            }
            // Cancelling the previous job before launching the next means only the delayed refresh
            // for the latest plate keeps running. For example, typing "AB" then "ABC" leaves just
            // the "ABC" refresh.
            receiver.refreshJob?.cancel(null)
            receiver.refreshJob = receiver.viewModelScope.launch(block = DelayedPlateRefreshContinuation(receiver, s1, null) as suspend CoroutineScope.() -> Unit)
            return Unit
         }
         24 -> {
            val s1 = p0 as String
            val receiver = this.receiver as ParkingSelectionViewModel
            // An empty plate is ignored. Otherwise loading is set to true before the update
            // coroutine is launched.
            if (s1.isNotEmpty()) {
               receiver.loading.value = true
               receiver.viewModelScope.launch(block = VehiclePlateUpdateContinuation(receiver, s1, null) as suspend CoroutineScope.() -> Unit)
            }
            return Unit
         }
         25 -> {
            val s1 = p0 as String
            val receiver = this.receiver as SearchAgentsViewModel
            val viewStateFlow = receiver.viewStateFlow
            // Expansion toggles are skipped while the list is refreshing.
            if (viewStateFlow.value !is RefreshingViewState) {
               // Flips isExpanded only on holders whose agent identifier equals the argument,
               // leaving the rest unchanged. A null holder list yields null, which is passed to
               // the updater.
               val list = viewStateFlow.value.agentHolders?.map { holder ->
                  if (holder.agent.identifier == s1) holder.copy(isExpanded = !holder.isExpanded) else holder
               }
               viewStateFlow.value = A_2.x(viewStateFlow.value, AgentListUpdater(12, list)) as ParkingUiState
            }
            return Unit
         }
         26 -> {
            val enabled = p0 as Boolean
            val receiver = this.receiver as SearchAgentsViewModel
            // The preference change runs in a coroutine with the requested enabled flag.
            receiver.viewModelScope.launch(block = NotificationPreferenceToggler(receiver, enabled, null) as suspend CoroutineScope.() -> Unit)
            return Unit
         }
         27 -> {
            (this.receiver as ChannelSender).close(p0 as Throwable?)
            return Unit
         }
         28 -> {
            // The argument selects how the crop image is obtained.
            val source = p0 as CropSource
            val receiver = this.receiver as CropImageActivity
            when (source) {
               CropSource.CAMERA -> {
                  // CAMERA creates a temporary .png in the activity's cache directory and marks it
                  // for deletion when the JVM exits.
                  val file = File.createTempFile("tmp_image_file", ".png", receiver.cacheDir)
                  file.createNewFile()
                  file.deleteOnExit()
                  // The file's uri is stored in f and also passed to X.a.
                  val uri: Uri = getCropFileUri(receiver, file)
                  receiver.f = uri
                  receiver.X.a(uri)
               }
               CropSource.GALLERY -> receiver.m.a("image/*")
               else -> {}
            }
            return Unit
         }
         else -> {
            // The tab comes from any Number and is truncated to Int, so 2.7 becomes 2.
            val tab = (p0 as Number).toInt()
            val receiver = this.receiver as BluetoothLockViewModel
            val stateFlow = receiver.stateFlow
            // Retries until the state flow accepts the state carrying the new tab.
            do {
               val current = stateFlow.value
               // Each known state is rebuilt with the new tab and the same lists; LoadingState
               // carries no extra items. Unknown state types are kept as-is, so compareAndSet with
               // an identical value succeeds and the loop ends.
               val updated = when (current) {
                  is BluetoothDeactivatedState -> BluetoothDeactivatedState(tab, stateFlow.value.items, stateFlow.value.extraItems)
                  is PermissionDeniedState -> PermissionDeniedState(tab, stateFlow.value.items, stateFlow.value.extraItems)
                  is TicketListState -> TicketListState(tab, stateFlow.value.items, stateFlow.value.extraItems)
                  is LoadingState -> LoadingState(tab, stateFlow.value.items)
                  is UserRefreshInProgress -> UserRefreshInProgress(tab, stateFlow.value.items, stateFlow.value.extraItems)
                  else -> current
               }
            } while (!stateFlow.compareAndSet(current, updated))

            // Only an enabled flag that is exactly true triggers a refresh, which is passed the
            // negation of isNearbyTabSelected. False or null instead force the deactivated state.
            if (receiver.stateProvider.bluetoothState.enabledFlow.value == true) {
               receiver.refresh(!receiver.isNearbyTabSelected())
            } else {
               // Replaces whatever state is current with BluetoothDeactivatedState, keeping the
               // tab and both item lists. It retries if another writer changes the flow between
               // the read and compareAndSet.
               do {
                  val current = stateFlow.value
                  val selectedTab = stateFlow.value.selectedTab
                  val items = stateFlow.value.items
                  val extraItems = stateFlow.value.extraItems
               } while (!stateFlow.compareAndSet(current, BluetoothDeactivatedState(selectedTab, items, extraItems)))
            }
            return Unit
         }
      }
   }
}
