package app.booking.operations

import androidx.lifecycle.viewModelScope
import app.asset.BookingOperationProvider
import app.billing.result.BluetoothErrorType
import app.billing.result.BookingProvider
import app.billing.result.TspErrorResult
import app.billing.result.TspResultState
import app.favorites.BluetoothPermissionManager
import app.favorites.TspRepository
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BookingOperationViewModel(
    private val operationProvider: BookingOperationProvider,
    internal val bookingProvider: BookingProvider,
    internal val bluetoothPermissionProvider: BluetoothPermissionManager,
    internal val tspProvider: TspRepository,
) : BaseViewModel() {

    // StateFlow to hold the current status of a booking operation.
    @JvmField internal val _status = MutableStateFlow<Any>(TspResultState.Loading)

    // Publicly exposed read-only state flow for UI to observe
    val status = _status.asStateFlow()
    var bookingId: String? = null

    // State for Tsp information, e.g., supportHotline.
    internal val _tsp = MutableStateFlow<String?>(null)

    val tsp = _tsp.asStateFlow()
    /**
     * No replay or buffer. An event emitted while nothing collects is dropped, and emit suspends
     * until every current subscriber has received it.
     */
    internal val _eventChannel = MutableSharedFlow<Boolean>()

    // SharedFlow for UI events like permission requests.
    val eventFlow = _eventChannel.asSharedFlow()

    /**
     * Set by BookingOperationLoader from the cached booking before sendOperation is called.
     */
    internal var coordinateRequired: Boolean? = null

    internal var accessData: DonkeyRepublicAssetAccessData? = null

    private var lockJob: Job? = null

    fun sendOperation(
        bookingId: String,
        coordinateRequired: Boolean?,
        assetAccessData: DonkeyRepublicAssetAccessData?,
    ) {
        // A missing coordinateRequired flag is treated as false.
        val cr = coordinateRequired ?: false

        // Each call launches a new collection. The earlier collection is cancelled so only the
        // current one writes its results to _status.
        lockJob?.cancel()
        lockJob = operationProvider.lock(bookingId, cr, assetAccessData)
            .onEach { result -> _status.value = result }
            .launchIn(viewModelScope)
    }

    /**
     * Bluetooth was switched on or off (the sheet's BluetoothStateContinuation, left out): switching it on after the
     * lock failed marks the error as resolved by the user, keeping the TSP and message; any other state stays.
     */
    fun onBluetoothStateChanged(enabled: Boolean) {
        val state = _status.value
        if (enabled && state is TspErrorResult) {
            _status.value = TspErrorResult(state.tspId, BluetoothErrorType.BLUETOOTH_OFF_THEN_ENABLED_BY_USER, state.message)
        }
    }
}
