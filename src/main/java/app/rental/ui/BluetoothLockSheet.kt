/*
 * Fills a rental sheet for one Bluetooth vehicle operation. BluetoothLockSheet reads the shared
 * operation state and picks one of three content composables. Each content composable takes its
 * own view model, starts the operation in an effect keyed on the booking id and an attempt
 * counter, and maps the model's status flow to an OperationView. RentalStatusContent draws that
 * view as progress, an outcome or a failure with its retry. Retrying raises the counter, which
 * restarts the effect; handing the operation state to StateUpdateAction swaps the content instead.
 */
package app.rental.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.result.BluetoothErrorType
import app.billing.result.BluetoothStatus
import app.billing.result.ErrorResult
import app.billing.result.KnownSuccess
import app.billing.result.LockKitStatus
import app.billing.result.LockKitStep
import app.billing.result.LockKitType
import app.billing.result.MaybeSuccess
import app.billing.result.SuccessResult
import app.billing.result.TspErrorResult
import app.billing.result.TspErrorState
import app.billing.result.TspLockKitType
import app.billing.result.TspSuccessKnown
import app.billing.result.TspSuccessMaybe
import app.booking.operations.BookingOperationViewModel
import app.booking.operations.OperationCollector
import app.booking.operations.SetNameContinuation
import app.bluetooth2.BookingViewModel
import app.compose.util.loadFromCache
import app.navigation.StateUpdateAction
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/*
 * The lock sheet's content in source form (BluetoothLockFragment.SheetContent; its compiled body is the composable
 * lambda ComposableContentLambda kind 18 over the fragment, its operation state and its Bluetooth state, drawing the
 * rental composables of the R8 bag io/sentry/config/RentalScreensKt.kt: RentalStatusContent, OperationButtons,
 * ConnectionStatusIcon). The sheet runs the operation it was opened for on its view model: "lock" the lock sheet's
 * (BookingOperationViewModel, 61), "end_rental" the asset-access one (U8.i, 40), any other the unlock one
 * (bluetooth2.BookingViewModel, 107). A locked vehicle whose rental may end offers "End rental" (StateUpdateAction
 * kind 6), a failed end rental the lock again (kind 7).
 */

/** What a rental operation shows: the lock kit's step while it runs, then its outcome. */
private sealed class OperationView {
    /**
     * Also the fallback for any status no branch matches, such as before the first result arrives;
     * it then shows CONNECTING.
     */
    class Running(val step: LockKitStep) : OperationView()
    /**
     * Only the lock results can set this to true. The unlock and end-rental mappings always pass
     * false, so only a finished lock offers the end-rental button.
     */
    class Done(val endRentalPossible: Boolean) : OperationView()
    /**
     * The error type decides whether the Bluetooth help box is shown: only for BLUETOOTH_OFF and
     * BLUETOOTH_UNAUTHORIZED.
     */
    class Failed(val type: BluetoothErrorType) : OperationView()
}

/**
 * operation is read here, so any write to it recomposes the sheet and can replace one content
 * composable with another.
 */
@Composable
fun BluetoothLockSheet(
    bookingId: String?,
    operation: MutableState<Any?>,
    bluetoothEnabled: State<Boolean>,
    onPermissionMissing: () -> Unit,
    onCall: (String) -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.screen_horizontal_padding))) {
        // Only the exact strings "lock" and "end_rental" match; null or any other value falls
        // through to the unlock content.
        when (operation.value) {
            "lock" -> LockOperationContent(bookingId, operation, bluetoothEnabled, onPermissionMissing, onCall, onClose)
            "end_rental" -> EndRentalOperationContent(bookingId, operation, onPermissionMissing, onCall, onClose)
            else -> UnlockOperationContent(bookingId, bluetoothEnabled, onPermissionMissing, onCall, onClose)
        }
    }
}

@Composable
private fun LockOperationContent(
    bookingId: String?,
    operation: MutableState<Any?>,
    bluetoothEnabled: State<Boolean>,
    onPermissionMissing: () -> Unit,
    onCall: (String) -> Unit,
    onClose: () -> Unit,
) {
    val viewModel = viewModel<BookingOperationViewModel>()
    // remember keeps the counter across recompositions. Each increment changes the effect key
    // below and starts the operation again.
    val attempt = remember { mutableIntStateOf(0) }
    // A retry moving attempt from 0 to 1, or a new bookingId, cancels this effect and runs it
    // again.
    LaunchedEffect(bookingId, attempt.intValue) {
        // The start is launched on the view model's scope rather than the effect's own, so
        // cancelling the effect does not cancel work that is already running.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = SetNameContinuation(viewModel, bookingId, null) as suspend CoroutineScope.() -> Unit)
    }
    // Keyed on the view model alone, so the collector starts once per view model instance and not
    // on each retry.
    LaunchedEffect(viewModel) { OperationCollector(viewModel, onPermissionMissing).run() }
    // Re-runs on each Bluetooth on/off change and passes the new value to the view model.
    LaunchedEffect(bluetoothEnabled.value) { viewModel.onBluetoothStateChanged(bluetoothEnabled.value) }
    // collectAsState turns each new status into a recomposition, which maps it to a view again.
    val status by viewModel.status.collectAsState()
    val hotline by viewModel.tsp.collectAsState()
    val view = when (val s = status) {
        is TspLockKitType -> OperationView.Running(s.type)
        is TspSuccessKnown -> OperationView.Done(s.endRentalPossible)
        is TspSuccessMaybe -> OperationView.Done(s.endRentalPossible)
        is TspErrorResult -> OperationView.Failed(s.type)
        else -> OperationView.Running(LockKitStep.CONNECTING)
    }
    // The provider id comes from whichever result carries it. While the operation runs it is "",
    // so the failure texts and images fall back to their defaults.
    val tspId = (status as? TspSuccessKnown)?.tspId ?: (status as? TspSuccessMaybe)?.tspId ?: (status as? TspErrorResult)?.tspId ?: ""
    // The end-rental button passes the shared operation state to StateUpdateAction with kind 6,
    // which moves the sheet to another operation instead of retrying here.
    RentalStatusContent(
        LockOperation.LOCK, tspId, view, hotline,
        onRetry = { attempt.intValue++ },
        onCall = onCall,
        onEndRental = { StateUpdateAction(6, operation)() },
        onClose = onClose,
    )
}

@Composable
private fun EndRentalOperationContent(
    bookingId: String?,
    operation: MutableState<Any?>,
    onPermissionMissing: () -> Unit,
    onCall: (String) -> Unit,
    onClose: () -> Unit,
) {
    val viewModel = viewModel<U8.i>()
    val attempt = remember { mutableIntStateOf(0) }
    // Keyed like the lock effect; here the counter is raised only through onEndRental.
    LaunchedEffect(bookingId, attempt.intValue) {
        // As the lock and unlock loaders: the Bluetooth permission first, then the cached booking's return operation.
        val permissions = viewModel.bluetoothPermissionProvider
        // Checks the permission, calls addPendingRequest, then checks again. Only if it is still
        // missing does it report this and stop before anything is loaded.
        if (!permissions.hasBluetoothPermissions) {
            permissions.addPendingRequest()
            if (!permissions.hasBluetoothPermissions) {
                onPermissionMissing()
                return@LaunchedEffect
            }
        }
        // A null booking id or an uncached booking stops here, so the sheet stays on the
        // CONNECTING fallback.
        val id = bookingId ?: return@LaunchedEffect
        val booking = viewModel.bookingProvider.loadFromCache(id) ?: return@LaunchedEffect
        // These fields are all filled from the cached booking and its provider before
        // requestAssetAccess is called.
        viewModel.assetId = id
        viewModel.forceRefresh = booking.booking.priveRex.availableOperations?.`return`?.coordinateRequired
        viewModel.accessData = booking.booking.priveRex.vehicleOnDemandDetails?.vehicle?.donkeyRepublicAssetAccessData
        viewModel.completeIngestForRequest.value = booking.booking.tspId
        // A one-element list whose element is null when the provider is not cached or has no
        // hotline.
        viewModel.isFeatureAvailable.value = listOf(viewModel.tspProvider.loadFromCache(booking.booking.tspId)?.supportHotline)
        viewModel.requestAssetAccess()
    }
    val status by viewModel.status.collectAsState()
    val tspId by viewModel.message.collectAsState()
    // The hotline is the first element of the result list, and it is null when that list is null
    // or empty; OperationButtons then hides the call button.
    val hotline = viewModel.result.collectAsState().value?.firstOrNull() as String?
    val view = when (val s: BluetoothStatus = status) {
        is LockKitType -> OperationView.Running(s.type)
        is SuccessResult -> OperationView.Done(false)
        is ErrorResult -> OperationView.Failed(s.type)
        else -> OperationView.Running(LockKitStep.CONNECTING)
    }
    // In this sheet, the failure's Next and help buttons hand kind 7 to StateUpdateAction, and
    // onEndRental raises the attempt counter.
    RentalStatusContent(
        LockOperation.END_RENTAL, tspId, view, hotline,
        onRetry = { StateUpdateAction(7, operation)() },
        onCall = onCall,
        onEndRental = { attempt.intValue++ },
        onClose = onClose,
    )
}

@Composable
private fun UnlockOperationContent(
    bookingId: String?,
    bluetoothEnabled: State<Boolean>,
    onPermissionMissing: () -> Unit,
    onCall: (String) -> Unit,
    onClose: () -> Unit,
) {
    val viewModel = viewModel<BookingViewModel>()
    val attempt = remember { mutableIntStateOf(0) }
    // Nothing loads while bookingId is null. Otherwise the booking loads again on each attempt.
    LaunchedEffect(bookingId, attempt.intValue) { bookingId?.let { viewModel.loadBooking(it) } }
    // Only a true event reports a missing permission; false is ignored.
    LaunchedEffect(viewModel) { viewModel.events.collect { if (it) onPermissionMissing() } }
    LaunchedEffect(bluetoothEnabled.value) { viewModel.onBluetoothStateChanged(bluetoothEnabled.value) }
    val state by viewModel.state.collectAsState()
    val hotline by viewModel.tsp.collectAsState()
    // KnownSuccess and MaybeSuccess both map to Done(false), so an unlock never offers to end the
    // rental.
    val view = when (val s = state) {
        is LockKitStatus -> OperationView.Running(s.type)
        is KnownSuccess, is MaybeSuccess -> OperationView.Done(false)
        is TspErrorState -> OperationView.Failed(s.type)
        else -> OperationView.Running(LockKitStep.CONNECTING)
    }
    // Read the same way as in the lock content; "" unless a result or an error carries a provider
    // id.
    val tspId = (state as? KnownSuccess)?.tspId ?: (state as? MaybeSuccess)?.tspId ?: (state as? TspErrorState)?.tspId ?: ""
    // A no-op, since an unlock's Done never shows the end-rental button.
    RentalStatusContent(
        LockOperation.UNLOCK, tspId, view, hotline,
        onRetry = { attempt.intValue++ },
        onCall = onCall,
        onEndRental = {},
        onClose = onClose,
    )
}

/** The operation a sheet runs, for its texts and images. */
enum class LockOperation { LOCK, UNLOCK, END_RENTAL }

/**
 * The operation's state: its step while it runs (ConnectionStatusIcon), its outcome once done (with "End rental"
 * when the locked vehicle's rental may end), or the failed operation again with its retry (OperationButtons).
 */
@Composable
private fun RentalStatusContent(
    operation: LockOperation,
    tspId: String,
    view: OperationView,
    hotline: String?,
    onRetry: () -> Unit,
    onCall: (String) -> Unit,
    onEndRental: () -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The view is one of three types, and each has its own layout: a progress step, an outcome
        // with close, or a failure with its retry.
        when (view) {
            is OperationView.Running -> ConnectionStatusIcon(view.step)
            is OperationView.Done -> {
                Text(
                    stringResource(
                        when (operation) {
                            LockOperation.LOCK -> R.string.vehicle_lock_done
                            LockOperation.UNLOCK -> R.string.vehicle_unlock_success
                            LockOperation.END_RENTAL -> R.string.vehicle_rental_ended
                        },
                    ),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(24.dp))
                // True only for a finished lock that the view model reports as able to end the
                // rental.
                if (view.endRentalPossible) {
                    Button(onClick = onEndRental, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.rental_end_button)) }
                }
                OutlinedButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_close)) }
            }
            is OperationView.Failed -> {
                // A null step draws the failed image and text without a spinner.
                ConnectionStatusIcon(null)
                Text(
                    stringResource(if (operation == LockOperation.UNLOCK) R.string.error_unlock_command_error else R.string.error_lock_command_error),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
                // onHelp gets the same callback as onClick, so the help box button and Next both
                // retry.
                OperationButtons(
                    operation, tspId,
                    showHelp = view.type == BluetoothErrorType.BLUETOOTH_OFF || view.type == BluetoothErrorType.BLUETOOTH_UNAUTHORIZED,
                    onClick = onRetry, hotline = hotline, onCall = onCall, onHelp = onRetry,
                )
            }
        }
    }
}

/** The connection's step: its image, a spinner while it runs, and its text (a failed connection without step). */
@Composable
private fun ConnectionStatusIcon(step: LockKitStep?) {
    // CONNECTING and END_RENTAL_FINISHING have their own images, and null means failed. Every
    // other step counts as connected.
    val imageRes = when (step) {
        LockKitStep.CONNECTING -> R.drawable.ic_connection_connecting
        LockKitStep.END_RENTAL_FINISHING -> R.drawable.ic_connection_finishing
        null -> R.drawable.ic_connection_failed
        else -> R.drawable.ic_connection_connected
    }
    Image(painterResource(imageRes), null, Modifier.padding(top = 16.dp).size(96.dp), contentScale = ContentScale.Fit)
    Spacer(Modifier.height(24.dp))
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The spinner appears for any running step and never for a failure.
        if (step != null) {
            CircularProgressIndicator(Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        val textRes = when (step) {
            LockKitStep.CONNECTING -> R.string.vehicle_connection_connecting
            LockKitStep.END_RENTAL_FINISHING -> R.string.vehicle_connection_finishing
            null -> R.string.vehicle_connection_failed
            else -> R.string.vehicle_connection_connected
        }
        Text(stringResource(textRes), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
    }
    // The extra hint appears only while an end rental is finishing.
    if (step == LockKitStep.END_RENTAL_FINISHING) {
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.vehicle_connection_hint), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The operation to start (again): its image, title, the provider help box when Bluetooth is the cause, headline and
 * description, the provider's hotline, and Next.
 */
@Composable
private fun OperationButtons(
    operation: LockOperation,
    tspId: String,
    showHelp: Boolean,
    onClick: () -> Unit,
    hotline: String?,
    onCall: (String) -> Unit,
    onHelp: () -> Unit,
) {
    val unlock = operation == LockOperation.UNLOCK
    // Chooses one of three resources by provider id. The two ids named here get their own
    // resources, and any other id, "" included, gets the default; for example, an unlock with
    // tspId "check" uses img_rental_unlock_check.
    fun byTsp(check: Int, donkey: Int, default: Int) = if (tspId == "check") check else if (tspId == "donkeyrepublic") donkey else default
    val imageRes = if (unlock) byTsp(R.drawable.img_rental_unlock_check, R.drawable.img_rental_unlock_donkey, R.drawable.img_rental_unlock_default)
    else byTsp(R.drawable.img_rental_operation_check, R.drawable.img_rental_operation_donkey, R.drawable.img_rental_operation_default)
    val titleRes = if (unlock) byTsp(R.string.vehicle_unlock_sheet_title_check, R.string.vehicle_unlock_sheet_title_donkey, R.string.vehicle_unlock_sheet_title_default)
    else byTsp(R.string.vehicle_lock_sheet_title_check, R.string.vehicle_lock_sheet_title_donkey, R.string.vehicle_lock_sheet_title_default)
    val descriptionRes = if (unlock) byTsp(R.string.vehicle_unlock_sheet_description_check, R.string.vehicle_unlock_sheet_description_donkey, R.string.vehicle_unlock_sheet_description_default)
    else byTsp(R.string.vehicle_lock_sheet_description_check, R.string.vehicle_lock_sheet_description_donkey, R.string.vehicle_lock_sheet_description_default)
    Image(painterResource(imageRes), null, Modifier.padding(top = 16.dp).fillMaxWidth(0.8f), contentScale = ContentScale.Fit)
    Spacer(Modifier.height(24.dp))
    Text(stringResource(titleRes), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    // The help box appears only when the caller saw a Bluetooth-off or unauthorized error.
    if (showHelp) {
        Spacer(Modifier.height(16.dp))
        Column(
            Modifier.fillMaxWidth().background(colorResource(R.color.locked_background), RectangleShape)
                .padding(dimensionResource(R.dimen.screen_horizontal_padding)),
        ) {
            Text(stringResource(R.string.vehicle_operation_bluetooth_hint), style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
            Spacer(Modifier.height(12.dp))
            Button(onClick = onHelp, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.vehicle_operation_hint_button)) }
        }
    }
    Spacer(Modifier.height(20.dp))
    Text(
        stringResource(if (unlock) R.string.vehicle_unlock_sheet_headline else R.string.vehicle_lock_sheet_headline),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
    )
    Spacer(Modifier.height(16.dp))
    Text(stringResource(descriptionRes), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(16.dp))
    // The call button appears only for a non-empty hotline, and it passes that number to onCall.
    if (!hotline.isNullOrEmpty()) {
        OutlinedButton(onClick = { onCall(hotline) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_call_provider)) }
    }
    // Next runs the caller's retry callback.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_next)) }
}
