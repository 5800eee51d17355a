/*
 * Implements, in one function object, lazy-list key and content-type functions, layout placement
 * bodies, a Sentry span annotation and several accumulator registrations, picked by variant. items
 * is captured once and read on every call. Variant 16 builds a lazy list whose key and
 * content-type functions are further instances of this class over the same items, with variants 14
 * and 15.
 */
package app.theme3

import app.adapter.MultiTypeHandler
import app.auth.flow.ActiveIdentityFunction
import app.auth.flow.StateMapper
import app.auth.flow.StateUpdater
import app.auth.keys.ProjectUiWrapper
import app.booking.ui2.ActiveRideAccessor
import app.booking.ui2.DefaultConverter
import app.booking.ui2.ProductSelectionViewState
import app.dispatch7.DispatchAdapter
import androidx.compose.foundation.lazy.LazyListScope
import app.ridesharing.edit.IdentityFunction
import app.ridesharing.edit.ViewStateSelector
import app.ridesharing.edit.ViewStateUpdater
import app.service.ServiceItemUi
import app.state.reduce.Accumulator
import app.trip.overview.LazyItemContent
import com.quavatra.biz.api.msc.model.NewsEntry
import com.google.firebase.components.i
import io.sentry.ISpan
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.internal.composableLambdaInstance

// One class serves many list lambdas; the variant selects which one it is.
class GridItemKeyFunction(
    @JvmField val variant: Int,
    @JvmField val items: List<*>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The type of arg depends on the variant: an item index, a Placeable.PlacementScope or an Accumulator. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            // Reads the indexed item, so an out-of-range index still throws, then returns null as
            // the content type.
            0, 1, 2, 3, 5, 6, 8, 13, 15, 23, 24, 25, 27, 28 -> {
                items[(arg as Number).toInt()]
                null
            }
            // Uses the project id as the item key.
            4 -> (items[(arg as Number).toInt()] as ProjectUiWrapper).id
            7 -> {
                val entry = items[(arg as Number).toInt()] as NewsEntry
                entry.id
            }
            // Joins all items into one string and passes it to the span with the name "proxies";
            // an empty list leaves the span untouched.
            9 -> {
                val span = arg as ISpan
                if (items.isNotEmpty()) {
                    span.n(items.joinToString(null, null, null, io.sentry.okhttp.c_2.c, 31), "proxies")
                }
                Unit
            }
            10 -> {
                val accumulator = arg as Accumulator
                // Registers items with the accumulator through i.p over a handler built on the
                // register-active state and an adapter built on the user-group code and its
                // setter.
                accumulator.accumulate(i.p(MultiTypeHandler(20, StateMapper.REGISTER_STATE_IS_ACTIVE, ActiveIdentityFunction.identity), DispatchAdapter(20, StateMapper.USER_GROUP_CODE, StateUpdater.SELECTED_USER_GROUP_UPDATE)), items)
                Unit
            }
            11 -> {
                val scope = arg as Placeable.PlacementScope
                // Every placeable goes at 0,0, so they stack; placeRelative mirrors the position
                // in right-to-left layouts.
                for (index in 0 until items.size) {
                    Placeable.PlacementScope.placeRelative(scope, items[index] as Placeable, 0, 0)
                }
                Unit
            }
            12 -> {
                val scope = arg as Placeable.PlacementScope
                for (index in 0 until items.size) {
                    // Same stacking, but each placeable is placed with its own graphics layer.
                    Placeable.PlacementScope.placeRelativeWithLayer(scope, items[index] as Placeable, 0, 0)
                }
                Unit
            }
            14 -> (items[(arg as Number).toInt()] as ServiceItemUi).id
            16 -> {
                val scope = arg as LazyListScope
                val size = items.size
                // Item count is fixed at the size read here; keys come from ServiceItemUi ids via
                // variant 14, content type from variant 15, and content from LazyItemContent over
                // the same list.
                scope.items(size, GridItemKeyFunction(14, items), GridItemKeyFunction(15, items), composableLambdaInstance(-632812321, true, LazyItemContent(2, items)))
                Unit
            }
            17 -> {
                val accumulator = arg as Accumulator
                // Variants 17 to 21 differ only in the accessor and setter passed to the adapter;
                // 20 and 21 use the same pair as 18.
                accumulator.accumulate(i.p(MultiTypeHandler(20, ActiveRideAccessor.viewStateAccessor, DefaultConverter.identity), DispatchAdapter(20, ActiveRideAccessor.messageAccessor, ProductSelectionViewState.messageSetter)), items)
                Unit
            }
            18 -> {
                val accumulator = arg as Accumulator
                accumulator.accumulate(i.p(MultiTypeHandler(20, ActiveRideAccessor.viewStateAccessor, DefaultConverter.identity), DispatchAdapter(20, ActiveRideAccessor.selectedDateTimesAccessor, ProductSelectionViewState.selectedDateTimesSetter)), items)
                Unit
            }
            19 -> {
                val accumulator = arg as Accumulator
                accumulator.accumulate(i.p(MultiTypeHandler(20, ActiveRideAccessor.viewStateAccessor, DefaultConverter.identity), DispatchAdapter(20, ActiveRideAccessor.selectedDatesAccessor, ProductSelectionViewState.selectedDatesSetter)), items)
                Unit
            }
            20 -> {
                val accumulator = arg as Accumulator
                accumulator.accumulate(i.p(MultiTypeHandler(20, ActiveRideAccessor.viewStateAccessor, DefaultConverter.identity), DispatchAdapter(20, ActiveRideAccessor.selectedDateTimesAccessor, ProductSelectionViewState.selectedDateTimesSetter)), items)
                Unit
            }
            21 -> {
                val accumulator = arg as Accumulator
                accumulator.accumulate(i.p(MultiTypeHandler(20, ActiveRideAccessor.viewStateAccessor, DefaultConverter.identity), DispatchAdapter(20, ActiveRideAccessor.selectedDateTimesAccessor, ProductSelectionViewState.selectedDateTimesSetter)), items)
                Unit
            }
            22 -> {
                val scope = arg as Placeable.PlacementScope
                for (index in 0 until items.size) {
                    // place, unlike placeRelative, does not mirror for right-to-left layouts.
                    Placeable.PlacementScope.place(scope, items[index] as Placeable, 0, 0)
                }
                Unit
            }
            26 -> {
                val accumulator = arg as Accumulator
                // Registers items against the communities getter and setter of the edit view
                // state.
                accumulator.accumulate(i.p(MultiTypeHandler(20, ViewStateSelector.viewStateWrapper, IdentityFunction.identity), DispatchAdapter(20, ViewStateSelector.communitiesGetter, ViewStateUpdater.communitiesSetter)), items)
                Unit
            }
            else -> {
                val scope = arg as Placeable.PlacementScope
                // Any variant not listed above, such as 29, lands here and stacks the placeables
                // at 0,0 with right-to-left mirroring, as variant 11 does.
                for (index in 0..items.lastIndex) {
                    Placeable.PlacementScope.placeRelative(scope, items[index] as Placeable, 0, 0)
                }
                Unit
            }
        }
    }
}
