/*
 * Runs one of several flow-collection steps, picked by the integer kind fixed at construction,
 * casting the three untyped slots to whatever that branch needs. Most branches transform or filter
 * the value and pass the result to a downstream collector kept in first. Others write into mutable
 * holders (Ref objects, an interaction list, a job reference) that persist between emit calls, so
 * one instance must serve only one collection. The secondary constructors set the slot order for
 * kinds 3, 4 and 5. A slot that does not match its kind fails with ClassCastException only when
 * emit runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.detail

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.getOffset
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import auth.LoginContext
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import coordinates.CoordinateConverter
import devices.DeviceIdentity
import devices.ScannedDevice
import distance.LocationDistance
import geo.GeoArea
import iconloading.loadMarkerBitmap
import icons.IconRepository
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import login.SignInTask
import mapmarkers.StationMarker
import markers.LocationEntry
import app.auth.state.DataOrigin
import resource.Failure
import app.auth.state.Loading
import resource.Resource
import resource.ResourceRequest
import resource.ResourceStore
import resource.Success
import scan.DeviceFilter
import scan.DeviceScanMatch
import scan.DeviceScanResult
import scanning.DeviceScanner
import stations.StationRepository
import tsplookup.TspLookup
import androidx.lifecycle.lifecycleScope

/**
 * Flow collector shared by several collection steps; [kind] selects which step runs
 * and how [first], [second] and [third] are interpreted.
 */
@Suppress("UNCHECKED_CAST")
class PipelineStep(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 3 keeps the downstream in first, the flow in second and the previous-key holder in
     * third; the first value is forwarded only if the holder starts at NULL or holds a key not
     * equivalent to it.
     */
    constructor(
        distinctFlow: DistinctFlowImpl<*>,
        previousKey: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>,
    ) : this(3, downstream, distinctFlow, previousKey)

    /**
     * Kind 4 keeps the downstream in first, the flag in second and the predicate in third; a flag
     * that starts false means values are still being dropped.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(4, downstream, matched, predicate)

    /**
     * The thread-context elements are computed once here from emitContext rather than on every
     * emit, and the bound downstream::emit reference becomes third.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        5,
        emitContext,
        threadContextElements(emitContext),
        downstream::emit,
    )

    /**
     * Animates to the anchor of the target value and afterwards settles on the value whose
     * anchor lies within half a pixel of the final offset.
     */
    suspend fun filterByAnchor(anchors: Map<Float, Any?>) {
        // This cast happens before the try, so a wrong type throws without running the finally
        // block.
        val swipeableState = second as D5.F_2
        try {
            // If first has no anchor, requireNotNull throws IllegalArgumentException before any
            // animation, yet the finally block still settles the state.
            val targetOffset = requireNotNull(anchors.getOffset(first)) {
                "The target value must have an associated anchor."
            }
            // The animation call suspends; if it is cancelled or fails, the finally block still
            // runs before the exception propagates.
            swipeableState.a(targetOffset, third as AnimationSpec)
        } finally {
            val endOffset = (swipeableState.g.value as Number).toFloat()
            // With anchors at 0f and 300f, an end offset of 299.7 selects the value at 300f, while
            // 150 matches nothing; if two keys both lie within 0.5, the map's iteration order
            // decides.
            val nearest = anchors
                .filterKeys { key -> abs(key - endOffset) < 0.5f }
                .values
                .firstOrNull()
            // When no anchor lies within tolerance, the value from c is used instead.
            swipeableState.i(nearest ?: swipeableState.c.value)
        }
    }

    /**
     * Any kind outside 0 to 11, negative values included, falls to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 wraps each PagingData page with a transform built from the icon
                // repository in second and the area in third before forwarding it.
                val transformed = R2.K_2.d(
                    value as PagingData,
                    PagingItemTransform(second as IconRepository, third as GeoArea, null),
                )
                (first as FlowCollector<Any?>).emit(transformed)
            }

            // Kind 1 never emits downstream; the incoming value is the anchor map used for
            // settling.
            1 -> filterByAnchor(value as Map<Float, Any?>)

            2 -> {
                val repository = second as StationRepository
                val userLocation = third as android.location.Location?
                val markers = (value as List<LocationEntry>).map { entry ->
                    val tsp = TspLookup.findTsp(repository.tspRepository, entry.location.tspId)
                    val group = repository.tspRepository.getLocationGroup(
                        entry.location.locationGroupId,
                        entry.location.tspId,
                    )
                    val entryLocation = LocationDistance.toLocation(entry.location.coordinate)
                    // distanceText is computed even when userLocation is null, which
                    // formatDistance then receives.
                    val distanceText = LocationDistance.formatDistance(userLocation, entryLocation)
                    val location = entry.location
                    // Straight-line distance in metres from the station to the user, if known
                    val distance = if (userLocation != null) {
                        val point = CoordinateConverter.toGeoPoint(location.coordinate)
                        // distanceBetween writes the distance into results[0] and the initial and
                        // final bearings into results[1] and results[2].
                        val results = FloatArray(3)
                        android.location.Location.distanceBetween(
                            point.latitude,
                            point.longitude,
                            userLocation.latitude,
                            userLocation.longitude,
                            results,
                        )
                        // toInt truncates, so 1234.9 metres becomes 1234.
                        results[0].toInt()
                    } else {
                        null
                    }
                    val bitmap = repository.iconRepository.loadMarkerBitmap(
                        tspId = location.tspId,
                        locationGroupId = location.locationGroupId,
                    )
                    // Arguments are positional; the has-situations flag is true only for a
                    // non-null, non-empty list.
                    StationMarker(
                        entry.summary.locationId,
                        location.tspId,
                        location.locationGroupId,
                        group,
                        null,
                        location.coordinate,
                        location.name,
                        distance,
                        !location.situations.isNullOrEmpty(),
                        location.stop?.transitServices,
                        location.bikesharingStation,
                        location.parking,
                        location.stop?.schedule,
                        tsp,
                        bitmap,
                        distanceText,
                    )
                }
                (first as FlowCollector<Any?>).emit(markers)
            }

            3 -> {
                // Emits only when the selected key differs from the previous one
                val distinctFlow = second as DistinctFlowImpl<Any?>
                val key = distinctFlow.keySelector(value)
                val previousKey = third as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // NULL is compared by identity, so a key selector that returns null is still told
                // apart from nothing seen yet; the key is stored before emitting, so it stays
                // recorded even if downstream throws.
                if (previous === NULL || !distinctFlow.areEquivalent(previous, key)) {
                    previousKey.element = key
                    (first as FlowCollector<Any?>).emit(value)
                }
            }

            4 -> {
                // Drops values while the predicate holds, then passes everything through
                val matched = second as Ref.BooleanRef
                val downstream = first as FlowCollector<Any?>
                // Once the flag is set the predicate is never called again; with predicate x < 3,
                // the values 1, 2, 5, 1 forward 5 and 1.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(third as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }

            // second holds the precomputed thread-context elements, and the downstream emit runs
            // in the captured context without a dispatch.
            5 -> withContextUndispatched(
                first as CoroutineContext,
                value,
                second as Any,
                third as suspend (Any?) -> Unit,
            )

            6 -> {
                // A false value writes false without evaluating the predicate, which is read fresh
                // from the State on each true value.
                var enabled = false
                if (value as Boolean) {
                    val predicate = (third as State<Any?>).value as (Any?, Any?) -> Boolean
                    val state = second as Transition
                    enabled = predicate(state.a.V0(), state.d.value)
                }
                (first as B0.z0_2).value = enabled
            }

            7 -> {
                // Only Success values are accepted here; any other Resource throws
                // ClassCastException, and a null communities list stays null.
                val result = (value as Success).data as CommunityConnectionsResult
                val promotedIdsToHide = second as List<*>
                val visibleStates = third as List<*>
                // A promoted CONNECTABLE connection whose id is listed is dropped even when its
                // state is visible, while a promoted connection in any other visible state is
                // kept.
                val communities = result.communities?.filter { connection ->
                    val hiddenPromotion = connection.promoted == true &&
                        connection.state == CommunityConnectionState.CONNECTABLE &&
                        promotedIdsToHide.contains(connection.id)
                    visibleStates.contains(connection.state) && !hiddenPromotion
                }
                (first as FlowCollector<Any?>).emit(result.copy(communities = communities))
            }

            8 -> {
                val response = value as Y3.A_2
                val downstream = first as FlowCollector<Any?>
                // Branches that produce null emit nothing, so only non-null resources reach
                // downstream.
                val resource: Resource? = when (response) {
                    is Y3.u_2 -> {
                        // Both cache-like sources map to DataOrigin.Cache; only the fetcher maps
                        // to Remote.
                        val origin = when (response.b) {
                            Y3.l_2.Cache -> DataOrigin.Cache
                            Y3.l_2.SourceOfTruth -> DataOrigin.Cache
                            Y3.l_2.Fetcher -> DataOrigin.Remote
                        }
                        Success(response.a, origin)
                    }

                    is Y3.y_2 -> Loading
                    is Y3.z_2 -> null
                    is Y3.v_2 -> {
                        val error = response.a
                        // These two error types from the source of truth go to the store for
                        // recovery with the request in third; a null result from it is likewise
                        // not emitted.
                        if (response.b == Y3.l_2.SourceOfTruth && (error is Y3.m_2 || error is Y3.n_2)) {
                            (second as ResourceStore).recoverFromSourceOfTruth(response, third as ResourceRequest)
                        } else {
                            Failure(response.a)
                        }
                    }

                    is Y3.w_2 -> if (response.a != "Could not fetch data from remote") {
                        // The comparison is an exact, case-sensitive string match; any other
                        // message becomes a Failure wrapping a RuntimeException.
                        Failure(RuntimeException(response.a))
                    } else {
                        null
                    }
                }
                if (resource != null) {
                    downstream.emit(resource)
                }
            }

            9 -> {
                val (username, password, loginContext) = value as Triple<String, String, LoginContext>
                // Navigation to the "loading" route is requested before sign-in starts.
                NavController.o(first as NavHostController, "loading", null, 6)
                val activity = second as UnauthenticatedActivity
                // The task is launched in the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed; third supplies its extra string argument.
                activity.lifecycleScope.launch(
                    block = SignInTask(activity, username, password, loginContext, third as String, null),
                )
            }

            10 -> {
                // Cancels the running job before starting one for the new value
                val jobRef = first as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    // Joining after the cancel makes emit wait until the old job has finished, so
                    // this collector never has two jobs running at once.
                    previous.cancel(q0.h_2())
                    previous.join()
                }
                val scope = second as CoroutineScope
                // UNDISPATCHED start runs the new job on the current thread until its first
                // suspension, before emit returns.
                jobRef.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = q0.l_2(third as Function2<*, *, *>, value, scope, null),
                )
            }

            11 -> {
                val interaction = value as Interaction
                val interactions = first as MutableList<Interaction>
                // Start interactions are added and their matching end interactions remove the
                // originals; any other interaction leaves the list unchanged but still triggers
                // the launch below.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.a)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.a)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.a)
                    is PressInteraction.Cancel -> interactions.remove(interaction.a)
                }
                // latest is the most recently added interaction still active, or null once the
                // list is empty; every interaction launches a new coroutine.
                val latest = interactions.lastOrNull()
                (second as CoroutineScope).launch(block = q0.b1_2(third as app.compose.content2.U1_2, latest, null))
            }

            else -> {
                // With no filters, every device that passes matchesFilters is kept; a filter with
                // no service UUID matches any result, and a result without a scan record fails any
                // filter that names a UUID.
                val scanner = first as DeviceScanner
                val filters = second as List<DeviceFilter>
                val matching = (value as Map<DeviceIdentity, DeviceScanResult>)
                    .filterKeys { key -> scanner.matchesFilters(key, filters) }
                    .filter { (_, result) ->
                        filters.isEmpty() || filters.any { filter ->
                            val uuid = filter.serviceUuid?.uuid
                            uuid == null || result.scanRecord?.serviceUuids?.contains(uuid) == true
                        }
                    }
                // Each match wraps the key cast to ScannedDevice, so a key of another
                // DeviceIdentity type throws here.
                for ((device, result) in matching) {
                    (third as ProducerScope as SendChannel).h(DeviceScanMatch(device as ScannedDevice, result))
                }
            }
        }
    }
}
