/*
 * A single function object whose behaviour is chosen by an integer kind, so one class can serve as
 * several callbacks over the same captured item list. Some kinds read the argument as an index
 * into the list, some apply every item to the argument, one finds a leg's operator and builds its
 * features, and two build lazy list content from new instances of other kinds.
 */
package app.booking.format

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import app.coupon.ui.ScreenContent
import app.model.LockItem
import app.trip.overview.LazyItemContent
import app.ui.slider.SliderView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Tsp
import features.FeatureList
import java.time.LocalDate
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared one-argument lambda over a list of [items]; [kind] selects what it does
 * with the argument.
 */
class LegListLambda(
    val kind: Int,
    val items: List<Any?>,
) : (Any?) -> Any? {

    /**
     * Casting list items to a function type cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val leg = arg as Leg
            // Linear search over items that must all be Tsp; null when no operator's id matches
            // the leg's tspId.
            val tsp = items.firstOrNull { (it as Tsp).id == leg.tspId } as Tsp?
            FeatureList.fromLeg(leg, tsp)
        }
        // The argument is an index, so 2 returns the third item; an index out of range throws.
        4 -> items[(arg as Number).toInt()] as LocalDate
        8 -> {
            // Every item must be a one-argument function; all are called in list order with the
            // same argument.
            for (i in 0 until items.size) {
                (items[i] as (Any?) -> Any?).invoke(arg)
            }
            Unit
        }
        9 -> {
            val scope = arg as Placeable.PlacementScope
            for (i in 0 until items.size) {
                Placeable.PlacementScope.f(scope, items[i] as Placeable, 0, 0)
            }
            Unit
        }
        // Walks the same items in the same order as kind 9.
        10 -> {
            val scope = arg as Placeable.PlacementScope
            for (i in 0..items.lastIndex) {
                Placeable.PlacementScope.f(scope, items[i] as Placeable, 0, 0)
            }
            Unit
        }
        11 -> {
            val view = arg as SliderView
            view.setGridMode(true)
            view.setIcons(items)
            Unit
        }
        12 -> {
            val builder = arg as u3.a_2
            builder.a(
                com.google.firebase.components.i.p(
                    fk.j_2(20, Rc.p_2.e, Rc.r_2.a),
                    app.dispatch7.C_2(20, Rc.p_2.b, Rc.q_2.b),
                ),
                items,
            )
            Unit
        }
        // The argument is an index into a list of lock items.
        14 -> (items[(arg as Number).toInt()] as LockItem).id
        17 -> {
            val scope = arg as Placeable.PlacementScope
            for (i in 0 until items.size) {
                Placeable.PlacementScope.d(scope, items[i] as Placeable, 0, 0)
            }
            Unit
        }
        19 -> {
            val view = arg as LegOverviewView
            view.setOverviewItems(items)
            Unit
        }
        // Kind 20 has no case here, so that instance takes the else branch.
        21 -> {
            val scope = arg as LazyListScope
            scope.Y(
                items.size,
                null,
                LegListLambda(20, items),
                composableLambdaInstance(-632812321, true, LazyItemContent(0, items)),
            )
            Unit
        }
        // Kind 24 also falls to the else branch.
        25 -> {
            val scope = arg as LazyListScope
            scope.Y(
                items.size,
                null,
                LegListLambda(24, items),
                composableLambdaInstance(-1091073711, true, ScreenContent(5, items, items)),
            )
            Unit
        }
        else -> {
            // Content type of a lazy list item: reads the item, gives no type
            items[(arg as Number).toInt()]
            // Reading the item still throws for an index out of range.
            null
        }
    }
}
