/*
 * Routes values from several flows by a mode fixed at construction: the five-argument constructor
 * serves lock kit and TSP lock kit status streams, and the four-argument one sets mode 2 for
 * location details. In modes 0 and 1, statuses go to the wrapped collector until a progress status
 * reports FINISHED; then a follow-up flow built from the repository, id and flag is emitted in
 * full. Mode 2 turns each Location into a LoadedState on the view model and, on first load only,
 * fills its app bar state. The untyped target and extra fields are cast back according to mode, so
 * the mode must match the constructor used.
 */
package app.asset

import app.billing.result.KitProgress
import app.billing.result.LockKitProgressStatus
import app.billing.result.LockKitStatus
import app.billing.result.TspLockKitProgressStatus
import app.billing.result.TspLockKitStatus
import app.booking.ui.createProductItem
import app.detail.LoadedState
import app.distance.formatDistance
import app.distance.pointOfCoordinate
import app.distance.pointOfPosition
import app.geo.LocationDetailMetadata
import app.geo.LocationDetailRequest
import app.geo.LocationDetailsAppBarData
import app.location.LocationDetailViewModel
import app.location.ResultHandler
import app.map.toLatLng
import app.msp.loadCurrentMsp
import app.tsp.findTsp
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Collector shared by several flows, [mode] selects what it does:
 * 0 and 1 forward status updates and switch to a follow-up flow once the kit has finished,
 * 2 maps each [Location] into the detail and app bar state of a [LocationDetailViewModel].
 */
class LocationMarkerMapper : FlowCollector<Any?> {
    val mode: Int
    /**
     * Holds the downstream FlowCollector in modes 0 and 1 and the LocationDetailViewModel in mode
     * 2.
     */
    val target: Any
    /**
     * Holds the AssetAccessRepository in modes 0 and 1 and the ResultHandler in mode 2.
     */
    val extra: Any
    val id: String
    /**
     * Holds forceRefresh, which is handed to the finished collectors in modes 0 and 1 and placed
     * into LoadedState in mode 2.
     */
    val flag: Boolean

    constructor(
        flowCollector: FlowCollector<Any?>,
        repository: AssetAccessRepository,
        assetId: String,
        forceRefresh: Boolean,
        mode: Int,
    ) {
        this.mode = mode
        target = flowCollector
        extra = repository
        id = assetId
        flag = forceRefresh
    }

    constructor(viewModel: LocationDetailViewModel, flag: Boolean, handler: ResultHandler, id: String) {
        mode = 2
        target = viewModel
        this.flag = flag
        extra = handler
        this.id = id
    }

    suspend fun showLocation(location: Location) {
        val viewModel = target as LocationDetailViewModel
        // The MSP and TSP lookups both finish before any state is written, so the detail state
        // changes in a single assignment.
        val msp = loadCurrentMsp(viewModel.mspRepository)
        val tsp = findTsp(viewModel.locationRepository, location.tspId)
        // At most three products are shown directly
        val productItems = location.products?.take(3)?.map { product ->
            createProductItem(product, tsp, { viewModel.onProductInfoClick() }, { viewModel.onProductClick(product) })
        }
        val allProducts = location.products
        // For example, five products give three items and set this to true, while null or exactly
        // three products leave it false.
        val hasMoreProducts = allProducts != null && allProducts.size > 3
        val detailState = viewModel.detailState
        // A location counts as grouped only when it has no identifier but does have a group id;
        // every other combination, including both being null, is treated as single.
        val isSingleLocation = !(location.identifier == null && location.locationGroupId != null)
        val isFavorite = viewModel.isFavorite(location)
        detailState.value = LoadedState(
            location,
            productItems,
            msp,
            hasMoreProducts,
            isSingleLocation,
            isFavorite,
            false,
            flag,
            extra as ResultHandler,
            false,
            location.copyrights,
        )
        // The app bar is only filled once
        if (viewModel.appBarState.value != null) return
        // The group lookup, last position and icon are fetched only on this first fill; a missing
        // position gives formatDistance a null start point.
        val group = viewModel.locationRepository.getLocationGroup(location.locationGroupId, location.tspId)
        val groupName = group?.name
        val position = viewModel.positionProvider.getLastPosition()
        val distance = formatDistance(position?.let { pointOfPosition(it) }, pointOfCoordinate(location.coordinate))
        val title = location.name
        val icon = viewModel.iconLoader.loadTspIcon(location.tspId)
        val appBarData = LocationDetailsAppBarData(
            title,
            groupName,
            icon,
            location.parking?.availabilityProbability,
            distance,
            toLatLng(location.coordinate),
        )
        val metadata = LocationDetailMetadata(
            location.name,
            location.coordinate.latitude,
            location.coordinate.longitude,
            location.tspId,
            location.locationGroupId,
            null,
            location.parking?.availabilityProbability,
        )
        // The request pairs this mapper's id with the metadata, and it is published together with
        // the app bar data in one assignment.
        viewModel.appBarState.value = Pair(LocationDetailRequest(id, null, metadata), appBarData)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any mode other than 0 or 1 falls through to showLocation.
        when (mode) {
            0 -> {
                val status = value as LockKitStatus
                val flowCollector = target as FlowCollector<Any?>
                if (status is LockKitProgressStatus) {
                    when (status.progress) {
                        KitProgress.FINISHED -> {
                            val repository = extra as AssetAccessRepository
                            // emitAll collects the whole follow-up flow before emit returns, so
                            // the upstream waits for it; the FINISHED status itself is never
                            // forwarded.
                            flowCollector.emitAll(flow { LockKitFinishedCollector(repository, id, flag).invoke(this) })
                        }
                        else -> flowCollector.emit(status)
                    }
                } else {
                    flowCollector.emit(status)
                }
            }
            1 -> {
                val status = value as TspLockKitStatus
                val flowCollector = target as FlowCollector<Any?>
                if (status is TspLockKitProgressStatus) {
                    when (status.progress) {
                        KitProgress.FINISHED -> {
                            val repository = extra as AssetAccessRepository
                            // Mirrors mode 0, using the TSP status types and
                            // TspLockKitFinishedCollector.
                            flowCollector.emitAll(flow { TspLockKitFinishedCollector(repository, id, flag).invoke(this) })
                        }
                        else -> flowCollector.emit(status)
                    }
                } else {
                    flowCollector.emit(status)
                }
            }
            else -> showLocation(value as Location)
        }
    }
}
