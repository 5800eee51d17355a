package app.bluetooth2

import androidx.lifecycle.viewModelScope
import app.asset.AssetDependencies
import app.billing.result.BookingProvider
import app.billing.result.BluetoothErrorType
import app.billing.result.RefreshEvent
import app.billing.result.RideCardState
import app.billing.result.TspErrorState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.favorites.BluetoothPermissionManager
import app.favorites.TspRepository
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * state starts at RefreshEvent, then takes each value emitted by the latest unlock flow.
 */
class BookingViewModel(
    private val operationProvider: AssetDependencies,
    val bookingProvider: BookingProvider,
    val bluetoothPermissionProvider: BluetoothPermissionManager,
    val tspProvider: TspRepository
) : BaseViewModel() {

    @JvmField internal var bookingId: String? = null
    private var unlockJob: Job? = null
    var coordinateRequired: Boolean? = null
    var accessData: DonkeyRepublicAssetAccessData? = null

    @JvmField internal val mutableState = MutableStateFlow<RideCardState>(RefreshEvent)
    val state: StateFlow<RideCardState> = mutableState.asStateFlow()

    val mutableTsp = MutableStateFlow<String?>(null)
    val tsp: StateFlow<String?> = mutableTsp.asStateFlow()

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, and emit waits
     * for every active collector.
     */
    val eventChannel = MutableSharedFlow<Boolean>()
    val events: SharedFlow<Boolean> = eventChannel.asSharedFlow()

    fun unlockBooking(
        bookingId: String,
        coordinateRequired: Boolean?,
        accessData: DonkeyRepublicAssetAccessData?
    ) {
        // A null coordinateRequired is treated as false.
        val coord = coordinateRequired ?: false
        val ad = accessData
        val unlockFlow = if (ad == null) {
            operationProvider.unlock(bookingId, coord)
        } else {
            operationProvider.unlockWithData(ad, bookingId, coord)
        }
        // Each call cancels the previous collection and starts another, which is cancelled when
        // viewModelScope ends.
        unlockJob?.cancel()
        unlockJob = unlockFlow
            .onEach { operationState -> mutableState.value = operationState }
            .launchIn(viewModelScope)
    }

    /** Loads the booking [bookingId] and unlocks its vehicle (after asking for the Bluetooth permission if needed). */
    fun loadBooking(bookingId: String) {
        this.bookingId = bookingId
        viewModelScope.launch { BookingLoader(this@BookingViewModel, bookingId).run() }
    }

    /**
     * Bluetooth was switched on or off. Switching it on after an unlock failed marks the error as resolved by the
     * user (BLUETOOTH_OFF_THEN_ENABLED_BY_USER), keeping the TSP and message; any other state stays.
     */
    fun onBluetoothStateChanged(enabled: Boolean) {
        if (!enabled) return
        mutableState.update { state ->
            if (state is TspErrorState) {
                TspErrorState(state.tspId, BluetoothErrorType.BLUETOOTH_OFF_THEN_ENABLED_BY_USER, state.message)
            } else {
                state
            }
        }
    }
}
