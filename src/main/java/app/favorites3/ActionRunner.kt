/*
 * Bundles a kind code, a callback and a payload into a function with no arguments, so an action
 * can be stored and run later. Invoking it picks a branch by kind, casts the callback and payload
 * to the types that branch expects, and runs it. Most branches hand a value taken from the payload
 * to the callback and return Unit. Kinds 7 and 13 return a computed value instead, and any kind
 * outside 0 to 13 stops a Bluetooth LE scan. A runner built with a mismatched kind, callback or
 * payload fails with ClassCastException only when invoked, not when constructed.
 */
package app.favorites3

import androidx.compose.runtime.State
import app.callback.BleScanCallback
import app.favorites.model.FavoriteStopOrPoiUi
import app.booking11.BookingDetailViewState
import app.booking11.BookingTicketViewModel
import app.purchase.PriveRexFragment
import app.purchase.TransactionReceipt
import app.ridesharing.edit.RideSharingState
import app.booking.ui.BookingComponent
import app.booking.ui.BookingViewModel
import app.news.model.NewsItem
import app.feedback3.FeedbackFormArguments
import app.auth5.SearchAgentDetails
import app.ui.event.BookingReference
import app.payment.ui.DeletePaymentMethodCoroutine
import app.resultdialog.ResultDialogOptions
import app.debug.CrashTrigger
import app.ui4.DialogHelper
import app.debug.NavigationDispatcher
import app.geo.JourneyInfo
import app.timetable.model.ClientTimetableEntry
import app.route.RouteContext
import app.route.RouteUiState
import app.ble.BleConnection
import app.ble.BleConnectionAction
import app.ble.BleConnectionConsumer
import app.adapter.MultiTypeHandler
import app.ui5.ProductSelectionViewState
import bluetooth.BluetoothCallable
import com.polidea.rxandroidble2.ConnectionSetup
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.Booking
import com.quavatra.biz.api.msc.model.EffectiveCostsDetails
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.Transaction
import android.bluetooth.le.BluetoothLeScanner
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import ui.F_2
import ui.M_2
import ui.r_2
import vh.n_2

/**
 * The three fields never change after construction, so invoking the same runner again repeats the
 * same action with the same callback and payload.
 */
class ActionRunner(
    val kind: Int,
    val callback: Any?,
    val payload: Any?,
) : () -> Any? {
    /**
     * Lets call sites pass the payload first; it only reorders the arguments into the primary
     * constructor's kind, callback, payload order.
     */
    constructor(payload: Any, callback: Function1<*, *>, kind: Int) : this(kind, callback, payload)

    override fun invoke(): Any? {
        // Only kind 11 assigns this; for every other kind it stays null and is never read.
        var details: EffectiveCostsDetails? = null
        val unit = Unit
        when (kind) {
            0 -> {
                // The callback receives only the item's id, not the whole favourite item.
                val id = (payload as FavoriteStopOrPoiUi).id
                (callback as Function1<Any?, Any?>).invoke(id)
                return unit
            }
            1 -> {
                (callback as Function1<Any?, Any?>).invoke(payload as NewsItem)
                return unit
            }
            2 -> {
                val channel = payload as NewsChannel
                // The channel's feedbackId, torreTixId and title become the form arguments; the
                // fourth argument is always null here.
                val arguments = FeedbackFormArguments(channel.feedbackId, channel.torreTixId, channel.title, null)
                (callback as Function1<Any?, Any?>).invoke(arguments)
                return unit
            }
            3 -> {
                val state = payload as State<Any?><*>
                // An open overlay takes priority: with the overlay shown and unsaved changes, only
                // the overlay closes. The discard dialog appears only when no overlay is shown,
                // and the activity finishes only when neither holds.
                val overlayShown = (state.value as RideSharingState).isOverlayShown()
                val activity = callback as EditRideActivity
                if (overlayShown) {
                    activity.getViewModel().closeOverlay()
                } else if ((state.value as RideSharingState).hasUnsavedChanges()) {
                    activity.getViewModel().showDiscardChangesDialog()
                } else {
                    activity.finish()
                }
                return unit
            }
            4 -> {
                val transaction = (payload as TransactionReceipt).transaction
                (callback as Function1<Any?, Any?>).invoke(transaction)
                return unit
            }
            5 -> {
                // A null bookingId throws NullPointerException here, before any coroutine is
                // launched.
                val bookingId = (payload as Transaction).bookingId!!
                val viewModel = callback as PriveRexFragment
                // The work is launched on the fragment's viewModelScope, so invoke returns Unit at
                // once without waiting for it.
                viewModel.viewModelScope.launch(block = PurchaseLauncher(viewModel, bookingId, null))
                return unit
            }
            6 -> {
                val entry = payload as ClientTimetableEntry
                // Entries with no journeyPointId are skipped without calling the callback; a null
                // wheelchairAccessible is passed on as false.
                if (entry.journeyPointId != null) {
                    val wheelchairAccessible = entry.wheelchairAccessible
                    val journeyInfo = JourneyInfo(
                        wheelchairAccessible ?: false,
                        entry.serviceDestination,
                        entry.transitService,
                        entry.journeyPointId,
                    )
                    (callback as Function1<Any?, Any?>).invoke(journeyInfo)
                }
                return unit
            }
            7 -> {
                val viewState = payload as ProductSelectionViewState
                val device = viewState.device
                val timeUnit = TimeUnit.SECONDS
                val timeout = n_2(timeUnit)
                val connectionSetup = ConnectionSetup.Builder()
                connectionSetup.a = false
                connectionSetup.b = true
                connectionSetup.c = timeout
                val connect = BluetoothCallable(18, device, connectionSetup)
                val connectionSource = r_2(connect, 0)
                val scheduler = ii.b_2.a()
                // Timer of 30 seconds that bounds the connection attempt
                val timer = F_2.a.g(30L, timeUnit, scheduler)
                val timerFunction = o4.a_2(4)
                val withTimer = ui.z_2(connectionSource, timer, timerFunction)
                val resultFunction = o4.a_2(2)
                val observed = M_2(withTimer, resultFunction, 6).p(ii.b_2.a())
                // The same payload is cast both to ProductSelectionViewState and to BleConnection,
                // so kind 7 needs an object that is both.
                val connection = viewState as BleConnection
                val errorHandler = BleConnectionConsumer(connection, 3)
                val emptyConsumer = ni.c_2.d
                val emptyAction = ni.c_2.c
                val withErrorHandler = ui.z_2(observed, emptyConsumer, errorHandler, emptyAction)
                val resultHandler = com.ixsafen.android.sdk.capture.ui.camera.liveness.f_2(
                    24,
                    callback as Function1<Any?, Any?>,
                    connection,
                )
                val withResultHandler = ui.z_2(withErrorHandler, resultHandler, emptyConsumer, emptyAction)
                val finallyAction = BleConnectionAction(connection, 0)
                // Unlike most branches, this returns the value produced by the chain's last call,
                // and that value is what invoke hands back to the caller.
                return M_2(withResultHandler, finallyAction, 0).f(ug.b_2.b)
            }
            8 -> {
                val id = (payload as SearchAgentDetails).id
                (callback as Function1<Any?, Any?>).invoke(id)
                return unit
            }
            9 -> {
                val viewModel = (callback as PaymentMethodsActivity).getPaymentMethodsViewModel()
                val reference = (payload as BookingReference).reference
                // Loading is switched on before the delete coroutine starts, so the screen already
                // shows loading while the coroutine runs.
                viewModel.setLoading(true)
                viewModel.viewModelScope.launch(block = DeletePaymentMethodCoroutine(viewModel, reference, null))
                return unit
            }
            10 -> {
                val fragmentManager = (callback as NavigationDispatcher).activity.supportFragmentManager
                // The payload string becomes the dialog's message, shown under the title "Debug
                // view" with "Crash" and "Close" buttons; CrashTrigger.instance is passed along
                // with the options.
                DialogHelper.showOptionsDialog(
                    fragmentManager,
                    ResultDialogOptions("Debug view", payload as String, "Crash", "Close"),
                    CrashTrigger.instance,
                )
                return unit
            }
            11 -> {
                val bookingData = (payload as BookingDetailViewState).bookingData
                // A missing link anywhere along bookingData, booking, priveRex or
                // effectiveCostsDetails leaves details null, and the callback is skipped.
                if (bookingData != null) {
                    val booking: Booking? = bookingData.booking
                    if (booking != null) {
                        val priveRex: PriveRex? = booking.priveRex
                        if (priveRex != null) {
                            details = priveRex.effectiveCostsDetails
                        }
                    }
                }
                if (details != null) {
                    (callback as Function1<Any?, Any?>).invoke(details)
                }
                return unit
            }
            12 -> {
                val effectiveCosts = (payload as BookingTicketViewModel).effectiveCosts
                // A null effectiveCosts skips the callback, and the branch still returns Unit.
                if (effectiveCosts != null) {
                    (callback as Function1<Any?, Any?>).invoke(effectiveCosts)
                }
                return unit
            }
            13 -> {
                val dependencies = (callback as BookingViewModel).dependencies
                // Kind 13 returns the mapped route for the given RouteUiState rather than Unit,
                // mapped with the BookingComponent's routeMapper.
                return (dependencies.a as BookingComponent).routeMapper.map(
                    payload as RouteUiState,
                    dependencies.b as RouteContext,
                )
            }
            else -> {
                ((((callback as MultiTypeHandler).delegate) as BluetoothLeScanner).stopScan(payload as BleScanCallback))
                return unit
            }
        }
    }
}
