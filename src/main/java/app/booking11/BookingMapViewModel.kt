/*
 * Turns a booking into the state of a map screen and keeps that state's lock entries in step with
 * nearby Bluetooth devices. refreshBooking derives a camera target, route, markers, reward
 * connections and lock items from the booking and writes them, with the current transport
 * provider's icon and title, into one state flow in a single update. Whether the booking has locks
 * decides the Bluetooth path: with locks it starts startSync, which keeps one collector in mapJob
 * marking locks connected; without locks it cancels the provider's connection jobs and mapJob.
 */
package app.booking11
import androidx.compose.ui.geometry.Offset
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.viewModelScope
import bluetooth.BluetoothLockProvider
import camera.BoundsCameraTarget
import camera.MapCameraTarget
import camera.PointCameraTarget
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Lock
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RideSharingReward
import com.google.android.gms.maps.model.LatLngBounds
import domain.BitmapIcon
import domain.RewardConnection
import images.BitmapProvider
import imaging.ImageUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locks.LockStateMapper
import app.map2.MapUtils
import markers.IconMarker
import markers.IconWrapper
import markers.MapMarker
import markers.MarkerType
import provider.AccessProvider
import provider.BluetoothPermissionProvider
import provider.DeviceLocationProvider
import provider.TspProvider
import app.billing.result.BookingProvider
import repository.ConnectionsProvider
import app.booking3.BookingUtils

/**
 * The booking, device location and transport providers are also handed to BookingDetailViewModel2,
 * which supplies currentTsp and resolveLegTitle.
 */
internal class BookingMapViewModel(
    bookingProvider: BookingProvider,
    private val bitmapProvider: BitmapProvider,
    val deviceLocationProvider: DeviceLocationProvider,
    tspProvider: TspProvider,
    private val connectionsProvider: ConnectionsProvider,
    private val accessProvider: AccessProvider,
    val bluetoothPermissionProvider: BluetoothPermissionProvider,
    val bluetoothLockProvider: BluetoothLockProvider,
) : BookingDetailViewModel2(
    bookingProvider = bookingProvider,
    deviceLocationProvider = deviceLocationProvider,
    tspProvider = tspProvider,
) {
    /**
     * isMyLocationEnabled reads the permission only here; refreshBooking copies the existing flag
     * forward rather than checking again.
     */
    val mutableState = MutableStateFlow(
        BookingDetailViewState(
            bookingViewGeo = true,
            isMyLocationEnabled = deviceLocationProvider.hasLocationPermission(),
            defaultMapPosition = MapUtils.defaultCenter()
        )
    )
    val uiState = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<BitmapIcon>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Holds the coroutine collecting nearby devices; startSync replaces it and refreshBooking
     * cancels it when the booking has no locks.
     */
    var mapJob: Job? = null

    init {
        this.viewModelScope.launch {
            resolveLegTitle()
        }
    }

    /**
     * Expansion and connected flags for locks come from the state snapshot taken on entry, before
     * the suspending loads below.
     */
    suspend fun refreshBooking(booking: BookingData) {
        val state = mutableState.value
        val tsp = this.currentTsp.value
        var route: BookingRoute? = null
        var boundsUpdate: MapCameraTarget? = null
        // Rides get a route and, only when both ends are known, a bounds target; items get a point
        // target on the item location; any other type leaves both null, which clears route and
        // legBounds in the update below.
        when (booking.booking.priveRex.productType) {
            ProductType.RIDE, ProductType.RIDE_SHARING -> {
                route = BookingRoute(
                    origin = booking.booking.priveRex.origin?.coordinate?.let {
                        BookingUtils.toGeoPoint(it)
                    }, destination = booking.booking.priveRex.destination?.coordinate?.let {
                        BookingUtils.toGeoPoint(it)
                    }
                )

                val origin = route.origin?.let { MapUtils.toLatLng(it) }
                val destination = route.destination?.let { MapUtils.toLatLng(it) }
                if (origin != null && destination != null) {
                    // The two points become opposite corners, so the camera target spans exactly
                    // the leg from origin to destination.
                    val bounds = LatLngBounds.Builder().include(origin).include(destination).build()
                    boundsUpdate = BoundsCameraTarget(bounds)
                }
            }

            ProductType.ITEM -> boundsUpdate = booking.booking.priveRex.itemDetails?.location?.coordinate?.let {
                PointCameraTarget(BookingUtils.toGeoPoint(it), null)
            }

            else -> Unit
        }

        val markers = createRouteMarkers(booking = booking)

        // Stays null when the booking has no ride sharing details or no rewards list.
        val communityMinPoints = booking.booking.priveRex.rideSharingDetails?.rewards
            ?.let { loadRewardConnections(rewards = it) }

        val lockAccess = loadLockAccess(booking)
        // A lock keeps its connected flag only if a lock with the same id was connected in the
        // earlier state; locks new to this refresh start as not connected until the device
        // collector sees them.
        val locks = lockAccess.map { lock ->
            LockStateMapper.toLockItem(
                lock,
                state.expandedLockIds.contains(lock.id),
                state.locks.find { it.id == lock.id }?.connected == true,
                booking
            )
        }

        // Map position, location flag and both expansion flags are read back from the current
        // state and passed unchanged, so a refresh keeps what the user toggled; serviceProvider is
        // false when there is no current provider.
        mutableState.update {
            val productType = booking.booking.priveRex.productType

            val mobileIcon = tsp?.icon?.let { icon -> BitmapIcon(icon) }
            val title = tsp?.title
            val myLocationEnabled = it.isMyLocationEnabled
            val serviceProvider = tsp?.serviceProvider == true
            val defaultMapPosition = it.defaultMapPosition
            val additionalDataExpanded = it.isAdditionalDataExpanded
            val bookingStateExpanded = it.isBookingStateExpanded
            it.copy(
                productType = productType,
                booking = booking,
                route = route,
                markers = markers,
                legBounds = boundsUpdate,
                isMyLocationEnabled = myLocationEnabled,
                mobileIcon = mobileIcon,
                mobileTitle = title,
                isAdditionalDataExpanded = additionalDataExpanded,
                isBookingStateExpanded = bookingStateExpanded,
                minPoints = communityMinPoints,
                defaultMapPosition = defaultMapPosition,
                locks = locks,
                serviceProvider = serviceProvider,
            )
        }

        // This runs after the state update, so the lock list shown already matches the decision
        // made here.
        if (lockAccess.isEmpty()) {
            // Without locks no Bluetooth lock work is needed
            val connectionState = bluetoothLockProvider.connectionState
            connectionState.connectJob?.cancel()
            connectionState.statusJob?.cancel()

            mapJob?.cancel()
        } else {
            this.viewModelScope.launch {
                startSync()
            }
        }
    }

    /**
     * Looks for the booking's locks nearby (their actions find them there), as the branch above stops it: the lock
     * devices' scan (any advertised lock, no community), and [mapJob] marking each lock connected while its device is
     * seen; nothing without Bluetooth's permission.
     */
    internal fun startSync() {
        // Without permission it returns before touching mapJob, so an existing collector keeps
        // running.
        if (!bluetoothPermissionProvider.isGranted()) return
        // Cancelling first keeps a single collector when startSync is called again, as each
        // booking refresh with locks does.
        mapJob?.cancel()
        mapJob = viewModelScope.launch {
            bluetoothLockProvider.devicesFlow.collect { devices ->
                val serials = devices.keys.map { it.substringAfter("PKES01", it) }
                // Every emission recomputes connected for all locks, so a lock whose device drops
                // out of the map flips back to not connected.
                mutableState.update { state -> state.copy(locks = state.locks.map { it.copy(connected = it.serialNumber in serials) }) }
            }
        }
        bluetoothLockProvider.connectionState.connectToDevice(null, false, viewModelScope)
    }

    /**
     * For rides an empty list comes back when either end lacks a coordinate, while items without a
     * location and other product types give null, so state.markers distinguishes those cases.
     */
    private suspend fun createRouteMarkers(booking: BookingData): List<MapMarker>? {
        return when (booking.booking.priveRex.productType) {
            ProductType.RIDE, ProductType.RIDE_SHARING -> {
                val markers = mutableListOf<MapMarker>()
                val origin = booking.booking.priveRex.origin
                val destination = booking.booking.priveRex.destination

                if (origin?.coordinate == null || destination?.coordinate == null) {
                    return markers
                }

                // The origin marker is anchored at its centre with Offset(0.5f, 0.5f); the finish
                // marker takes the default anchor of IconMarker.
                markers += listOf(
                    MapMarker.defaults.loadBitmap(
                        IconMarker(
                            IconWrapper(R.drawable.ic_marker_location),
                            false,
                            null,
                            MarkerType.ICON,
                            booking.booking.priveRex.origin?.coordinate!!,
                            null,
                            false,
                            bitmapProvider,
                            Offset(0.5f, 0.5f),
                        )
                    ),
                    MapMarker.defaults.loadBitmap(
                        IconMarker(
                            IconWrapper(R.drawable.ic_marker_finish),
                            false,
                            null,
                            MarkerType.ICON,
                            booking.booking.priveRex.destination?.coordinate!!,
                            null,
                            false,
                            bitmapProvider,
                        )
                    ),
                )
                markers
            }

            ProductType.ITEM -> {
                booking.booking.priveRex.itemDetails?.location?.let {
                    listOf(
                        MapMarker.defaults.loadBitmap(
                            IconMarker(
                                IconWrapper(R.drawable.ic_marker_location_box),
                                false,
                                null,
                                MarkerType.ICON,
                                it.coordinate,
                                null,
                                false,
                                bitmapProvider,
                            )
                        )
                    )
                }
            }

            else -> null
        }
    }

    /**
     * Connections are looked up one reward at a time; a reward is dropped when its connection,
     * points condition or condition term is missing, and the rest keep their order.
     */
    private suspend fun loadRewardConnections(rewards: List<RideSharingReward>): List<RewardConnection> {
        return rewards.mapNotNull { data ->
            val connection = connectionsProvider.observeConnections(data.communityTspId)
            val minimumPointsCondition = connection?.points

            if (connection == null || minimumPointsCondition == null || minimumPointsCondition.term == null) {
                return@mapNotNull null
            }

            // The term comes from the connection's condition, while the points value comes from
            // the booking's reward itself.
            RewardConnection(
                connection.id,
                connection.name,
                ImageUtils.decodeIcon(connection.icon),
                minimumPointsCondition.term,
                data.points,
                null,
            )
        }
    }

    /**
     * The locks are fetched only when the booking's access says hasLocks is true; no access, or
     * hasLocks false or null, gives an empty list, which makes refreshBooking stop the Bluetooth
     * work.
     */
    private suspend fun loadLockAccess(data: BookingData): List<Lock> {
        return data.booking.priveRex.access?.takeIf { it.hasLocks == true }?.let {
            accessProvider.getLocks(data.bookingId)
        } ?: emptyList()
    }

}
