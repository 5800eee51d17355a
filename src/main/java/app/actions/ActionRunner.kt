/*
 * Bundles a small action into one object: an integer kind picks which branch of invoke runs, and
 * up to three captured values are cast to the types that branch expects. Each branch performs one
 * UI or view-model step, such as detaching view listeners, building navigation or feedback
 * arguments, appending a booking customer and scrolling to it, saving a document in a coroutine,
 * or scheduling work. Callers must pass values whose runtime types match the kind, because every
 * branch casts them and a mismatch throws ClassCastException only when invoke runs. Every branch
 * returns Unit.
 */
package app.actions

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.asset.ResultContinuation
import app.billing.result.RideCreationType
import app.booking.ui3.EditableBookingCustomer
import app.booking10.BillingSource
import app.booking10.BookingCreationViewState
import app.booking10.BookingViewModel
import app.colorspace.ScreenContent
import app.debug.NavigationDispatcher
import app.dispatch9.AttachedView
import app.dispatch9.ViewAttachListener
import app.dispatch9.ViewStateListener
import app.favorites.model.ManageFavoriteUiState
import app.feedback3.FeedbackFormArguments
import app.news3.LoadedNewsState
import app.news3.SelectableItem
import app.purchase.PriveRexFragment
import app.timetable.model.LineClickedArguments
import app.ui.event.AddressSearchWithResult
import app.ui.screens.ActivityResultLauncher2
import app.ui4.DispatchAdapter
import app.ble.DeviceCheck
import app.ble.LockActionHandler
import app.ble.LockEventCallback
import ridesharing.ui.RideCreateResult
import ridesharing.ui.RideCreateState
import ridesharing.ui.RideSharingViewModel
import ui.units.ActionKey
import scheduling.ActionScheduler
import rendering.ResultData
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.NewsCategory
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.RideSharingOffersCreate
import com.quavatra.biz.api.msc.model.Transaction
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs one of several captured actions, selected by kind.
class ActionRunner(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind 11, so invoke later forwards action and key to scheduler.schedule.
     */
    constructor(scheduler: ActionScheduler, action: () -> Unit, tag: String, key: ActionKey) : this(
        11,
        scheduler,
        action,
        key
    )

    /**
     * Any kind outside 0 to 15 falls to the else branch, which combines a date and a time.
     */
    override fun invoke(): Any? {
        // Only kind 3 assigns this, and only when the observed state is a RideCreateResult.
        var rideCreateResult: RideCreateResult? = null
        when (kind) {
            0 -> {
                ScreenFragment.tag
                (first as ScreenFragment).onScreenContentReady(
                    second as ScreenContent,
                    third as ResultData
                )
                return Unit
            }

            // Removes the attach listener from the view, then also removes the state listener from
            // the listeners collection reached through W(view).
            1 -> {
                val view = first as AttachedView
                view.removeOnAttachStateChangeListener(second as ViewAttachListener)
                val listener = third as ViewStateListener
                com.google.firebase.messaging.r_2.W(view).listeners.remove(listener)
                return Unit
            }

            // Clears the boolean state before invoking the callback; the item must also be a
            // LoadedNewsState, because its news entry title is the fourth argument.
            2 -> {
                (third as MutableState<Boolean>).value = false
                val item = second as SelectableItem
                val args = FeedbackFormArguments(item.feedbackId, item.torreTixId, item.channelTitle, (item as LoadedNewsState).newsEntry.title)
                (first as Function1<FeedbackFormArguments, Any?>).invoke(args)
                return Unit
            }

            3 -> {
                val state = (first as State<*>).value as RideCreateState
                // Any other RideCreateState leaves both callbacks uncalled.
                if (state is RideCreateResult) {
                    rideCreateResult = state
                }
                if (rideCreateResult != null) {
                    val crtd = RideCreationType.RIDE_CREATED
                    val result = rideCreateResult.result
                    // RIDE_CREATED or RIDES_CREATED runs the second callback; any other result
                    // type runs the third.
                    if (result == crtd || result == RideCreationType.RIDES_CREATED) {
                        (second as Function0<Any?>).invoke()
                    } else {
                        (third as Function0<Any?>).invoke()
                    }
                }
                return Unit
            }

            4 -> {
                (first as RideSharingViewModel).createRide(
                    (second as RideSharingOffersCreate),
                    (third as RideSharingOffersCreate),
                    true
                )
                return Unit
            }

            5 -> {
                // When the displayed sheet is COST_CENTERS the view model toggles cost centers;
                // otherwise the fallback callback runs instead.
                if (((third as State<*>).value as BookingCreationViewState).displayedSheet == BillingSource.COST_CENTERS) {
                    (first as BookingViewModel).toggleCostCenters()
                } else {
                    (second as Function0<Any?>).invoke()
                }
                return Unit
            }

            6 -> {
                val locationLabel = (second as ManageFavoriteUiState).locationLabel
                // Search request is built from the favorite's location label and the launcher,
                // with null and false for the remaining arguments.
                val data = AddressSearchWithResult(locationLabel, (third as ActivityResultLauncher2), null, false)
                (first as Function1<AddressSearchWithResult, Any?>).invoke(data)
                return Unit
            }

            7 -> {
                val customersState = second as MutableState<List<EditableBookingCustomer>>
                // Works on a copy and then assigns a new list, so the state holds a new reference
                // and observers see the change.
                val customers = customersState.value.toMutableList()
                // The new customer's index equals the old size, for example three customers give
                // the new one index 3.
                val index = customersState.value.size
                customers.add(EditableBookingCustomer(index, BookingCustomer()))
                customersState.value = customers
                val state = third as LazyListState
                (first as CoroutineScope).launch {
                    // Reads lastIndex after the assignment above, so it targets the customer just
                    // added.
                    state.animateScrollToItem(customersState.value.lastIndex)
                }
                return Unit
            }

            8 -> {
                val category = (second as NewsCategory).id
                val channel = (third as NewsChannel).id
                // For category id 5 and channel id 7 this produces "info/5?channelId=7".
                val data = StringBuilder().append("info/").append(category).append("?channelId=").append(channel).toString()
                (first as Function1<String, Any?>).invoke(data)
                return Unit
            }

            9 -> {
                // Throws NullPointerException when the transaction has no document, before any
                // coroutine starts.
                val document = (second as Transaction).document!!
                val viewModel = first as PriveRexFragment
                val baseUrl = third as String
                // saveDocument runs inside a coroutine on viewModelScope, so invoke returns before
                // saving completes.
                viewModel.viewModelScope.launch {
                    viewModel.saveDocument(document, baseUrl)
                }
                return Unit
            }

            10 -> {
                val arguments = LineClickedArguments((first as String), (second as ArrayList<String>))
                (third as Function1<LineClickedArguments, Any?>).invoke(arguments)
                return Unit
            }

            11 -> {
                (first as ActionScheduler).schedule(
                    (second as Function0<Unit>),
                    (third as ActionKey)
                )
                return Unit
            }

            12 -> {
                val handler = first as LockActionHandler
                val controller = handler.controller
                // Without a controller nothing happens and the continuation is never passed on.
                if (controller != null) {
                    val resultCallback = third as ResultContinuation
                    val deviceName = second as String
                    val callback = LockEventCallback(handler, deviceName, resultCallback, 0)
                    // Stored keys for this lock name are deleted in every mode, before the mode
                    // check.
                    controller.eKeys.deleteByLockName(deviceName)
                    // Outside test mode, scanning restarts with a no-op check and the active
                    // session is disposed and cleared; in test mode these steps are skipped.
                    if (!controller.testMode) {
                        if (!controller.testMode) {
                            controller.scanner.restartScan(DeviceCheck.noop)
                        }
                        val state = controller.activeSession
                        if (state != null) {
                            state.disposables.dispose()
                        }
                        controller.activeSession = null
                    }
                    // Completion runs in both modes, with a callback that carries the handler,
                    // device name and continuation.
                    controller.completeWithResult(callback, DispatchAdapter(16), deviceName)
                }
                return Unit
            }

            13 -> {
                (first as NavigationDispatcher).sendEmail((second as String), (third as String))
                return Unit
            }

            14 -> {
                (first as Function2<Bitmap, Field, Any?>).invoke(
                    (second as Bitmap),
                    (third as Field)
                )
                return Unit
            }

            // The callback gets the field and null; the flag is set true only after it returns.
            15 -> {
                (first as Function2<Field, Any?, Any?>).invoke(
                    (second as Field),
                    null
                )
                (third as MutableState<Boolean>).value = true
                return Unit
            }

            else -> {
                // Only the first date in the list is used, combined with the selected time into
                // one LocalDateTime.
                val localDate = (first as MutableState<List<LocalDate>>).value.firstOrNull()
                val localTime = (second as MutableState<LocalTime>).value
                val dateTime = LocalDateTime.of(localDate, localTime)
                (third as Function1<LocalDateTime, Any?>).invoke(dateTime)
                return Unit
            }
        }
    }
}
