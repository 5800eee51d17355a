/*
 * One Function1 class stands in for several unrelated lambda bodies: the secondary constructors
 * place their arguments into seven untyped slots, and invoke casts each slot back according to
 * kind. The slot names only fit kind 0, and every other kind reuses the same slots for different
 * values. A constructor paired with the wrong kind, or an argument of the wrong type, fails with
 * ClassCastException only when invoke runs. Kind 3 also writes into the shared z-index map it was
 * given, so that map carries state from one navigation transition to the next.
 */
package app.community

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.ContentTransform
import app.actions.ActionItemContent
import app.damage.DamageSingletons
import app.entries.ListEntry
import app.entryitems.EntryItemContent
import app.failure.RedemptionErrorContent
import app.footer.FooterItemContent
import app.handlers.EntryAction
import app.items.SelectableItemContent
import app.report.TorreTix
import app.routes.CouponRouteArguments
import app.success.RedemptionSuccessContent
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import kotlin.jvm.internal.w_2
import app.compose.content2.b3
import app.compose.content2.g3_2
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared lambda body: [kind] 0 builds the coupons navigation graph, the other kinds
 * fill lazy lists, pick navigation transitions and settle a slider value.
 */
class CouponsContentLambda private constructor(
    val kind: Int,
    val activity: Any?,
    val pagingItems: Any?,
    val errorState: Any?,
    val titleState: Any?,
    val detailState: Any?,
    val navController: Any?,
    val couponId: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 4: the float state goes into activity, the steps into pagingItems, the range ends into
     * errorState and titleState, the scope into detailState, the b3 state into navController and
     * onFinished into couponId.
     */
    constructor(
        sliderValue: MutableFloatState,
        steps: List<*>,
        rangeStart: w_2,
        rangeEnd: w_2,
        scope: Wk.c_2,
        state: b3,
        onFinished: Function0<*>?
    ) : this(4, sliderValue, steps, rangeStart, rangeEnd, scope, state, onFinished)

    /**
     * Kind 0 keeps the slot names' meaning, but couponDetail, though passed last, lands in
     * detailState and couponId in the last slot.
     */
    constructor(
        activity: CouponsListActivity,
        coupons: LazyPagingItems,
        errorMessage: MutableState<Any?>,
        title: MutableState<Any?>,
        navController: NavHostController,
        couponId: String,
        couponDetail: MutableState<Any?>
    ) : this(0, activity, coupons, errorMessage, title, couponDetail, navController, couponId)

    /**
     * Shared by kinds 1 and 2, which read the same slots as different types: extra must be a
     * TorreTix in kind 1 but a Function1 in kind 2, and items is the damage type in kind 1 but the
     * entry list in kind 2.
     */
    constructor(
        items: Any?,
        onSelect: Function1<*, *>,
        extra: Any?,
        onPrimary: Function<*>,
        onSecondary: Function0<*>,
        label: String,
        onLabel: Function<*>,
        kind: Int
    ) : this(kind, items, onSelect, extra, onPrimary, onSecondary, onLabel, label)

    /**
     * Kind 3: visibleEntries lands in errorState and the enter, exit and size factories in
     * titleState, detailState and navController, which is the order invoke calls them in.
     */
    constructor(
        zIndices: Map<*, *>,
        navigator: P2.i,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        sizeTransform: Function1<*, *>,
        visibleEntries: State<Any?>,
        inPredictiveBack: MutableState<Any?>
    ) : this(3, zIndices, navigator, visibleEntries, enterTransition, exitTransition, sizeTransform, inPredictiveBack)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = o as NavGraphBuilder
                val listContent = CouponsListContent(
                    activity as CouponsListActivity,
                    pagingItems as LazyPagingItems,
                    errorState as MutableState<Any?>,
                    titleState as MutableState<Any?>,
                    navController as NavHostController,
                    couponId as String
                )
                // The start route's content receives the activity, paging items, error and title
                // states, controller and coupon id; the detail route below also receives
                // detailState.
                builder.composable("coupons_list", null, composableLambdaInstance(-1458597605, true, listContent), 254)
                // The detail route declares one argument named id, built from
                // CouponRouteArguments.detailId, and the "?id={id}" pattern carries it as a query
                // argument.
                val detailArguments = com.google.firebase.messaging.e_2.V(y.c_2.m0("id", CouponRouteArguments.detailId))
                val detailContent = CouponDetailContent(
                    activity,
                    navController,
                    pagingItems,
                    errorState,
                    detailState as MutableState<Any?>,
                    titleState
                )
                builder.composable("coupons_detail?id={id}", detailArguments, composableLambdaInstance(-1294437948, true, detailContent), 252)
                // The success route takes no arguments, while the error route below declares its
                // own id argument from CouponRouteArguments.errorId.
                val successContent = RedemptionSuccessContent(activity, 1)
                builder.composable("coupons_redemption_success", null, composableLambdaInstance(203008163, true, successContent), 254)
                val errorArguments = com.google.firebase.messaging.e_2.V(y.c_2.m0("id", CouponRouteArguments.errorId))
                val errorContent = RedemptionErrorContent(navController, 1)
                builder.composable("coupons_redemption_error?id={id}", errorArguments, composableLambdaInstance(1700454274, true, errorContent), 252)
                return Unit
            }
            // Passes six values to LazyListScope.X in a fixed order: DamageSingletons.top, the
            // type row, DamageSingletons.middle, the action row with the report and two callbacks,
            // DamageSingletons.bottom, and finally the label row.
            1 -> {
                val listScope = o as LazyListScope
                LazyListScope.X(listScope, DamageSingletons.top)
                val type = activity as GreenwheelsDamageType
                val onTypeSelected = pagingItems as Function1<*, *>
                // SelectableItemContent is built with variant 8 for the type and with variant 9
                // for the label below.
                val typeItem = SelectableItemContent(8, type, onTypeSelected)
                LazyListScope.X(listScope, composableLambdaInstance(-1353836, true, typeItem))
                LazyListScope.X(listScope, DamageSingletons.middle)
                val report = errorState as TorreTix
                val onPrimary = titleState as Function0<*>
                val onSecondary = detailState as Function0<*>
                val actionItem = ActionItemContent(8, report, onPrimary, onSecondary)
                LazyListScope.X(listScope, composableLambdaInstance(-2064276270, true, actionItem))
                LazyListScope.X(listScope, DamageSingletons.bottom)
                val label = couponId as String
                val onLabel = navController as Function1<*, *>
                val labelItem = SelectableItemContent(9, label, onLabel)
                LazyListScope.X(listScope, composableLambdaInstance(167768592, true, labelItem))
                return Unit
            }
            // Builds one EntryItemContent per entry, each also receiving the whole list, then a
            // single FooterItemContent; an empty list yields only the footer.
            2 -> {
                val listScope = o as LazyListScope
                val entries = activity as List<ListEntry>
                for (entry in entries) {
                    val onExtra = errorState as Function1<*, *>
                    val entryAction = detailState as EntryAction
                    val onSelect = pagingItems as Function1<*, *>
                    val onPrimary = titleState as Function1<*, *>
                    // The slot casts sit inside the loop, so they run once per entry, and a
                    // wrongly typed slot fails on the first entry.
                    val entryItem = EntryItemContent(entry, onSelect, entries, onExtra, onPrimary, entryAction, 1)
                    LazyListScope.X(listScope, composableLambdaInstance(363201747, true, entryItem))
                }
                val footerAction = navController as EntryAction
                val label = couponId as String
                val footerItem = FooterItemContent(label, footerAction)
                LazyListScope.X(listScope, composableLambdaInstance(397255456, true, footerItem))
                return Unit
            }
            3 -> {
                val scope = o as AnimatedContentScope
                // Only an entry from scope.a() that appears in the visible list (errorState) gets
                // the custom transform and z-index bookkeeping; any other entry falls to the fixed
                // transform with z-index 0 and leaves the map unchanged.
                val contains = ((errorState as State<Any?>).getValue() as List<*>).contains(scope.a())
                var zIndex = 0.0f
                val transform: ContentTransform
                if (contains) {
                    val initialId = (scope.a() as NavBackStackEntry).f
                    val zIndices = activity as MutableMap<Any?, Any?>
                    val stored = zIndices[initialId] as Float?
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        // The first time an entry is seen it is recorded at 0, so the map gains a
                        // key for each new starting entry.
                        zIndices[(scope.a() as NavBackStackEntry).f] = 0.0f
                    }
                    // When both entries share the same .f key, the stored z-index is reused
                    // unchanged.
                    if ((scope.c() as NavBackStackEntry).f != (scope.a() as NavBackStackEntry).f) {
                        // Forward navigation moves the new entry above, popping moves it below
                        if (!((pagingItems as P2.i).c.getValue() as Boolean) && !Ce.g_2.l(couponId as MutableState<Any?>)) {
                            // Example: a stored 2.0 for the entry from scope.a() gives 3.0 for the
                            // entry from scope.c().
                            zIndex += 1.0f
                        } else {
                            // If either flag is true, the same stored 2.0 gives 1.0 instead.
                            zIndex -= 1.0f
                        }
                    }
                    // Stored under the entry from scope.c(), so the next transition starting from
                    // that entry continues from this value.
                    zIndices[(scope.c() as NavBackStackEntry).f] = zIndex
                    // All three factories receive the same scope, so the enter, exit and size
                    // choices can depend on the pair of entries.
                    val enter = (titleState as Function1<Any?, Any?>).invoke(scope) as EnterTransition
                    val exit = (detailState as Function1<Any?, Any?>).invoke(scope) as ExitTransition
                    val size = (navController as Function1<Any?, Any?>).invoke(scope) as SizeTransform
                    transform = ContentTransform(enter, exit, zIndex, size)
                } else {
                    // The fallback uses EnterTransition.b and ExitTransition.b, z-index 0 and a
                    // fresh SizeTransform.
                    transform = ContentTransform(EnterTransition.b, ExitTransition.b, 0.0f, SizeTransform(true, W.d_2.b))
                }
                return transform
            }
            else -> {
                // Here the argument is a velocity, which is passed on to the animation below.
                val velocity = (o as Number).toFloat()
                val current = (activity as MutableFloatState).o()
                val rangeStart = (errorState as w_2).a
                val rangeEnd = (titleState as w_2).a
                val steps = pagingItems as List<*>
                // Nearest step to the current value
                val closest: Any?
                if (steps.isEmpty()) {
                    // With no steps there is nothing to snap to, so the target stays at the
                    // current value.
                    closest = null
                } else {
                    var best = steps[0]
                    // Each step is passed through io.sentry.config.a_2.G with the range ends, and
                    // its absolute distance from the current value is compared.
                    var bestDistance = Math.abs(io.sentry.config.a_2.G(rangeStart, rangeEnd, (best as Number).toFloat()) - current)
                    val lastIndex = lj.n_2.g0(steps)
                    // A list with a single step skips the loop and keeps steps[0].
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val candidate = steps[index]
                            val distance = Math.abs(io.sentry.config.a_2.G(rangeStart, rangeEnd, (candidate as Number).toFloat()) - current)
                            // The strict comparison keeps the earlier step on ties. Example:
                            // distances 3, 1, 1 pick the second step.
                            if (bestDistance.compareTo(distance) > 0) {
                                bestDistance = distance
                                best = candidate
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    closest = best
                }
                // The raw step is kept, not its mapped value, so it is mapped again to get the
                // target; steps must be Float for this cast.
                val snapped = closest as Float?
                val target: Float
                if (snapped != null) {
                    target = io.sentry.config.a_2.G(rangeStart, rangeEnd, snapped)
                } else {
                    target = current
                }
                if (current == target) {
                    // No movement is needed, so onFinished runs right away, but only while the b3
                    // state's b value is false.
                    if (!((navController as b3).b.getValue() as Boolean)) {
                        val onFinished = couponId as Function0<*>?
                        onFinished?.invoke()
                    }
                } else {
                    // Otherwise g3_2 is launched in the stored scope to move from the current
                    // value to the target with the given velocity; invoke returns Unit without
                    // waiting for it.
                    val state = navController as b3
                    val onFinished = couponId as Function0<*>?
                    val animation = g3_2(state, current, target, velocity, onFinished, null)
                    (detailState as CoroutineScope).launch(block = animation as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
        }
    }
}
