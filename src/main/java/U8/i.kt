/*
 * Requests access to an asset and copies each state of the resulting flow into ingestForRequest,
 * which callers read through status. Callers set assetId, forceRefresh and, if they have it,
 * accessData before calling requestAssetAccess, which reads them when it is called. The other
 * flows are exposed through read-only views, but none of them is written by the code here.
 */
package U8

import androidx.lifecycle.viewModelScope
import app.asset.AssetDependencies
import app.billing.result.BookingProvider
import app.billing.result.BluetoothStatus as ResultState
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

class i(
    val operationProvider: AssetDependencies,
    val bookingProvider: BookingProvider,
    val bluetoothPermissionProvider: BluetoothPermissionManager,
    val tspProvider: TspRepository
) : BaseViewModel() {

    /**
     * These three values are read once per requestAssetAccess call, so changing them later does
     * not affect a request that is already running.
     */
    var accessData: DonkeyRepublicAssetAccessData? = null
    var assetId: String? = null
    var forceRefresh: Boolean? = null

    /**
     * Holds EMPTY until the first request emits.
     */
    val ingestForRequest = MutableStateFlow<ResultState>(ResultState.EMPTY)
    val status = ingestForRequest.asStateFlow()

    val completeIngestForRequest = MutableStateFlow<String>("")
    val message = completeIngestForRequest.asStateFlow()

    val onPublishAssetAccess = MutableStateFlow<String>("")
    val error = onPublishAssetAccess.asStateFlow()

    val isFeatureAvailable = MutableStateFlow<List<AssetUnlockEvent>?>(null)
    val result = isFeatureAvailable.asStateFlow()


    /**
     * With no replay, an emission reaches only the collectors active at that moment.
     */
    val logChannel = MutableSharedFlow<Event>()
    val eventFlow = logChannel.asSharedFlow()

    val isEnabled = MutableStateFlow<Boolean>(false)
    val creatorProfile = isEnabled.asStateFlow()

    /**
     * Holds the collection of the current request so that the next call can cancel it.
     */
    private var requestJob: Job? = null


    fun requestAssetAccess() {
        // A null assetId becomes an empty string, and a null forceRefresh becomes false.
        val effectiveAssetId = assetId ?: ""
        val effectiveForceRefresh = forceRefresh ?: false
        val effectiveAccessData = accessData
        // Without access data the asset is requested by id only.
        val useCase = if (effectiveAccessData == null) {
            operationProvider.endRental(effectiveAssetId, effectiveForceRefresh)
        } else {
            operationProvider.endRentalWithData(effectiveAccessData, effectiveAssetId, effectiveForceRefresh)
        }

        // Each call cancels the previous collection and starts another in viewModelScope, so only
        // the latest request's states overwrite ingestForRequest.
        requestJob?.cancel()
        requestJob = useCase
            .onEach { ingestForRequest.value = it }
            .launchIn(viewModelScope)
    }

}
