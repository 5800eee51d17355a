/*
 * Turns one argument into the value a callback expects, using the integer adapterKind to choose
 * among about thirty fixed conversions in a single invoke. Most kinds cast the argument, wrap or
 * convert it, call the callback and return Unit. A few return the callback's result or a value
 * built around it. Kinds 6 and 7 share the Compose snapshot lock with other code: kind 6 takes a
 * new id from nextSnapshotId, and kind 7 adds the callback's snapshot id to openSnapshots. The
 * file-level suppression is what lets this code reach those runtime internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.nextSnapshotId
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.recyclerview.widget.Outlines
import app.booking3.BookingUtils
import app.booking3.SearchResultType
import app.clock.LiteRuntimeException
import app.dispatch4.DispatchEntry
import app.dispatch4.DispatchRequest
import androidx.compose.runtime.snapshots.Snapshot
import app.geo.AutoCompleteSearchResult
import app.geo.Endpoint
import app.geo.JourneyInfo
import app.geo.RouteSearchEndpoint
import app.geo.RouteSearchInput
import app.graph.DestinationHierarchy
import app.layout.MeasuredSize
import app.location3.LocationOverview
import app.map2.MapUtils
import androidx.navigation.NavBackStackEntry
import app.pager.ScreenNode
import app.repository.ViewHelpers as UiHelpers
import app.size.SizePacking
import app.transition.ScreenResult
import app.transition.TextMeasureScope
import app.types.ClassicSimpleType
import app.ui.event.ConnectionInvitation
import app.ui.event.GalsaLiaList
import app.ui.event.LockAccess
import app.ui.event.NearbyList
import app.ui.event.RideSharingProductList
import app.ui.event.RouteSearch
import app.ui.event.ShowTimeTableEntry
import app.ui.event.TspDetails
import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Tsp
import com.google.android.gms.maps.model.LatLng
import io.sentry.config.toParkingModel
import androidx.compose.ui.unit.IntSize

/**
 * Single-argument callback adapter: [adapterKind] selects how the argument is
 * converted before it is handed to [callback], and what is returned.
 */
internal class CallbackAdapter(
    @JvmField val adapterKind: Int,
    @JvmField val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Every branch casts arg to the type its kind expects, so a mismatched argument throws
     * ClassCastException before the callback runs. Branches that end in Unit discard whatever the
     * callback returned.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun invoke(arg: Any?): Any? = when (adapterKind) {
        // Integer division truncates toward zero: 2500000 becomes 2, and any value below 1000000
        // becomes 0. The callback's own result is returned.
        0 -> callback((arg as Number).toLong() / 1000000L)
        1 -> {
            callback(arg as String)
            Unit
        }
        2 -> {
            callback(arg as String)
            Unit
        }
        // The callback's result is returned as a string, and a null result throws
        // NullPointerException through the !! operator.
        3 -> callback(arg as ClassicSimpleType)!!.toString()
        4 -> {
            callback(MapUtils.toCoordinate(arg as LatLng))
            Unit
        }
        5 -> {
            // The upper 32 bits of the packed size hold the width.
            callback(UiHelpers.pxToDp(((arg as MeasuredSize).packedSize() shr 32).toInt()))
            Unit
        }
        6 -> {
            val request = arg as DispatchRequest
            // The id is read and incremented while holding the snapshot lock, so concurrent
            // callers each get a distinct id. The entry receives the value from before the
            // increment.
            val id = synchronized(lock) {
                nextSnapshotId++
            }
            DispatchEntry(id, request, callback)
        }

        7 -> {
            // A callback result that is not a Snapshot fails the cast before its id is added
            // to the open ids.
            val result = callback(arg as DispatchRequest) as Snapshot
            // openSnapshots is reassigned with the result of including, under the same lock that
            // kind 6 uses to allocate ids.
            synchronized(lock) {
                openSnapshots = openSnapshots.including(result.id())
            }
            result
        }

        8 -> {
            callback(arg as String)
            Unit
        }
        9 -> {
            val scope = arg as TextMeasureScope
            val node = (scope.initialState() as NavBackStackEntry).destination as ScreenNode
            var result: ScreenResult? = null
            // The first destination up the hierarchy that yields a result wins.
            for (destination in DestinationHierarchy.of(node)) {
                result = if (destination is ScreenNode) {
                    // A ScreenNode whose transition is null yields null here, and the search moves
                    // on up the hierarchy.
                    destination.transition?.invoke(scope) as ScreenResult?
                } else {
                    null
                }
                if (result != null) break
            }
            // Only when no destination yields a result does the callback decide, and its result,
            // which may be null, is returned.
            result ?: callback(scope) as ScreenResult?
        }
        10 -> {
            callback((arg as LocationOverview).toParkingModel())
            Unit
        }
        11 -> {
            callback(arg as LocationOverview)
            Unit
        }
        12 -> {
            callback(ShowTimeTableEntry(arg as JourneyInfo))
            Unit
        }
        13 -> {
            callback((arg as LocationOverview).toParkingModel())
            Unit
        }
        14 -> {
            // As in kind 5, the upper 32 bits of value hold the width and the lower 32 bits hold
            // the height. Here the callback maps the width and the height is kept.
            val size = (arg as IntSize).value
            // Example: a width of 100, a height of 50 and a doubling callback give
            // SizePacking.pack(200, 50). A Long or Double result is narrowed by toInt, and a
            // result that is not a Number fails the cast.
            IntSize(
                SizePacking.pack(
                    (callback((size shr 32).toInt()) as Number).toInt(),
                    (size and 0xffffffffL).toInt()
                )
            )
        }

        15 -> {
            // Mirror of kind 14: the width is kept and the callback maps the height, so 100 by 50
            // with a doubling callback gives pack(100, 100).
            val size = (arg as IntSize).value
            IntSize(
                SizePacking.pack(
                    (size shr 32).toInt(),
                    (callback((size and 0xffffffffL).toInt()) as Number).toInt()
                )
            )
        }

        16 -> {
            // Same conversion as kind 14: the callback maps the width.
            val size = (arg as IntSize).value
            IntSize(
                SizePacking.pack(
                    (callback((size shr 32).toInt()) as Number).toInt(),
                    (size and 0xffffffffL).toInt()
                )
            )
        }

        17 -> {
            // Same conversion as kind 15: the callback maps the height.
            val size = (arg as IntSize).value
            IntSize(
                SizePacking.pack(
                    (size shr 32).toInt(),
                    (callback((size and 0xffffffffL).toInt()) as Number).toInt()
                )
            )
        }

        // A null string skips the callback entirely, and Unit is returned either way.
        18 -> {
            (arg as String?)?.let { callback(UrlDestination(url = it)) }
            Unit
        }
        19 -> {
            callback(ShowTimeTableEntry(arg as JourneyInfo))
            Unit
        }
        // Unlike kind 0, the number is passed unscaled, and the callback's result is returned.
        20 -> callback((arg as Number).toLong())
        21 -> {
            callback(UrlDestination(url = arg as String))
            Unit
        }
        22 -> {
            // This kind never completes normally.
            Outlines.castArgument(arg)
            throw NullPointerException()
        }
        24 -> {
            callback(ConnectionInvitation(arg as String, false))
            Unit
        }

        25 -> {
            callback(LockAccess(arg as String))
            Unit
        }

        26 -> {
            callback(GalsaLiaList(arg as String))
            Unit
        }

        // This branch sits after 26, but that has no effect, because when matches by value and not
        // by position.
        23 -> {
            callback(arg as UiEvent)
            Unit
        }
        27 -> {
            val tsp = arg as Tsp
            // When getDirectBookMode yields null, the callback is not called. A mode outside the
            // four handled ones throws LiteRuntimeException before the callback runs.
            BookingUtils.getDirectBookMode(tsp)?.let { mode ->
                callback(
                    when (mode) {
                        SearchResultType.LIST_PRODUCT -> TspDetails(tsp)
                        SearchResultType.ROUTE -> RouteSearch(tsp.id)
                        SearchResultType.LIST_RIDE_SHARING -> RideSharingProductList(null)
                        SearchResultType.LIST_NEARBY -> NearbyList(tsp.id, tsp.title)
                        else -> throw LiteRuntimeException(false)
                    }
                )
            }
            Unit
        }
        28 -> {
            val result = arg as ActivityResult
            // Any other result code, a missing extra, or an extra that is not an
            // AutoCompleteSearchResult leaves the callback uncalled.
            if (result.resultCode == Activity.RESULT_OK) {
                (result.data?.extras?.get("extra_auto_complete_search_result")
                    as? AutoCompleteSearchResult)?.let { found ->
                    val placeId = found.placeId
                    var coordinate: NormalizedWgs84Coordinate? = null
                    // A coordinate is only sent when no place id is known.
                    if (placeId == null) {
                        // With no place id and no location, the endpoint is sent with a null
                        // coordinate.
                        found.location?.let { coordinate = BookingUtils.toNormalizedCoordinate(it) }
                    }
                    callback(
                        RouteSearchInput(
                            RouteSearchEndpoint(Endpoint.DESTINATION, found.title, placeId, coordinate)
                        )
                    )
                }
            }
            Unit
        }
        else -> {
            // Every kind not listed above, including negative ones, treats the argument as a
            // string.
            callback(arg as String)
            Unit
        }
    }
}
