/*
 * One Function1 class serves several unrelated callbacks, chosen by `kind`: calendar day
 * selection, link clicks in annotated text, paged grid and list items, email step state, a
 * filtered draw overlay, sheet controller creation and sheet hide confirmation. The four other
 * fields take a different meaning for each kind. Each secondary constructor fixes `kind` and
 * places its arguments into `payload`, `source`, `extra` and `flag`. `invoke` casts those fields
 * back to the types used for that kind, so a mismatch between how an instance is built and its
 * kind fails at the cast. Kinds 0 to 6 return Unit, kind 7 returns a SheetController, and every
 * other kind returns a Boolean.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.UriHandler
import app.adapter.MultiTypeHandler
import app.booking.ui3.BillingComponents
import app.booking.ui3.VoucherTabOrdinalMapC
import app.booking10.BookingCreationViewState
import app.booking10.SheetCallback
import app.colorspace.BlendColorFilter
import app.coroutine.AnimationSpec2
import app.coupon.ui2.CouponItemLambda
import app.coupon.ui2.CouponDividerProperty
import app.coupon.ui2.CouponIdProperty
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.dispatch7.DispatchAdapter
import app.flow.DetailViewModel
import app.lock.ui.IntervalLabelMapper
import app.logbook.SheetController
import app.pager2.PagingKeys
import app.pager2.ProductListRepository
import app.state.reduce.Accumulator
import app.state3.EnterEmailIdentityFunction
import app.state3.StateFieldAccessors
import app.state3.StateFieldSetters
import ui.units.LocationSettings
import app.bluetooth.lock2.DispatchingFunction
import app.ui.common2.ConnectionsNavigator
import app.calendar.CalendarDay
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.internal.composableLambdaInstance

class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val flag: Boolean
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 7: the callback goes to `payload`, the settings to `source` and the animation spec to
     * `extra`.
     */
    constructor(settings: LocationSettings, onValueChange: Function1<*, *>, animationSpec: AnimationSpec2, flag: Boolean) :
        this(7, onValueChange, settings, animationSpec, flag)

    /**
     * Kind 2: the click callback goes to `payload`, the repository to `source` and the title to
     * `extra`.
     */
    constructor(items: ProductListRepository<*>, title: String?, flag: Boolean, onClick: Function1<*, *>) :
        this(2, onClick, items, title, flag)

    /**
     * The caller picks the kind through `variant`; kinds 3 and 4 read `source` as a paged
     * repository or a plain list, `payload` as the handler and `extra` as the navigator.
     */
    constructor(source: Any?, flag: Boolean, handler: DispatchingFunction, navigator: ConnectionsNavigator, variant: Int) :
        this(variant, handler, source, navigator, flag)

    /**
     * Kind 0: the second callback is stored in `source` and the selection list in `extra`, which
     * differs from the field names, and the selection branch reads them that way.
     */
    constructor(onDayClick: Function1<*, *>, selectedDays: SnapshotStateList<CalendarDay>, multiSelect: Boolean, onSelectionEmpty: Function1<*, *>) :
        this(0, onDayClick, onSelectionEmpty, selectedDays, multiSelect)

    /**
     * Kind 1: the click callback goes to `payload`, the annotated text to `source` and the
     * UriHandler to `extra`.
     */
    constructor(text: ResourceLookup, flag: Boolean, uriHandler: UriHandler, onClick: Function1<*, *>) :
        this(1, onClick, text, uriHandler, flag)

    /**
     * Kind 8, handled by the else branch: the view state goes to `payload`, the first callback to
     * `source` and the second to `extra`.
     */
    constructor(flag: Boolean, state: BookingCreationViewState, onFirst: SheetCallback, onSecond: SheetCallback) :
        this(8, state, onFirst, onSecond, flag)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val p = value as CalendarDay
                val onDayClick = payload as Function1<Any?, Any?>
                // The date is reported on every tap before the selection changes, even when the
                // selection stays the same.
                onDayClick.invoke(p.date)
                val selectedDays = extra as SnapshotStateList<CalendarDay>
                val contains = selectedDays.contains(p)
                val allowSelects = flag
                // With multi-select a tap toggles the day. In single-select a tap on a new day
                // replaces the selection, for example [A] becomes [B], and a tap on the already
                // selected day leaves [A] in place.
                if (contains) {
                    if (allowSelects) selectedDays.remove(p)
                } else if (allowSelects) {
                    selectedDays.add(p)
                } else {
                    selectedDays.clear()
                    selectedDays.add(p)
                }
                // The list can only become empty in multi-select mode, after the last selected day
                // is removed; the callback gets this Boolean after every tap.
                val isEmpty = selectedDays.isEmpty()
                val onSelectionEmpty = source as Function1<Any?, Any?>
                onSelectionEmpty.invoke(isEmpty)
                return Unit
            }
            1 -> {
                val idx = (value as Number).toInt()
                // The tapped character offset is used as both start and end of the range, so only
                // "URL" annotations covering that offset match; the first one wins, and no match
                // does nothing.
                val group = (source as ResourceLookup).findAnnotations(idx, idx, "URL")
                val entry = group.firstOrNull()
                if (entry != null) {
                    val linkMode = flag
                    val url = entry.item
                    // When `flag` is set the URL opens through the platform UriHandler; otherwise
                    // it is handed to the click callback.
                    if (linkMode) {
                        (extra as UriHandler).openUri(url as String)
                    } else {
                        (payload as Function1<Any?, Any?>).invoke(url)
                    }
                }
                return Unit
            }
            2 -> {
                val scope = value as LazyGridScope
                val repo = source as ProductListRepository<*>
                // The item count and keys come from the paged repository, and each item's key is
                // read through the coupon id property, so grid items keep their identity as pages
                // load.
                val count = repo.itemCount()
                val keyFn = PagingKeys.itemKey(repo, CouponIdProperty.INSTANCE)
                val key1 = extra as String?
                val withBorder = flag
                val clickFn = payload as Function1<Any?, Any?>
                val itemLambda = CouponItemLambda(repo, key1, withBorder, clickFn)
                val panelContent = composableLambdaInstance(134447757, true, itemLambda)
                scope.items(count, keyFn, null, BillingComponents.contentType, panelContent)
                // Footer item while more pages are being appended
                if (repo.loadState().append is DetailViewModel) {
                    // The appended item is added after the counted items only when the append load
                    // state is a DetailViewModel.
                    scope.item(content = CouponDividerProperty.loadingItem)
                }
                return Unit
            }
            3 -> {
                val scope = value as LazyListScope
                val repo = source as ProductListRepository<*>
                val count = repo.itemCount()
                // Same as kind 2, but for a lazy list with a different key selector and item
                // variant 1; no loading footer is added.
                val keyFn = PagingKeys.itemKey(repo, IntervalLabelMapper.keySelector)
                val key1 = payload as DispatchingFunction
                val key2 = extra as ConnectionsNavigator
                val withBorder = flag
                val itemLambda = CouponItemLambda(repo, withBorder, key1, key2, 1)
                val panelContent = composableLambdaInstance(-37472119, true, itemLambda)
                scope.items(count, keyFn, itemContent = panelContent)
                return Unit
            }
            4 -> {
                val lazyListScope = value as LazyListScope
                val list = source as List<*>
                val count = list.size
                // Keys and content types come from LegListLambda cases 14 and 15, both built over
                // the same list, so each index gets a matching key and type.
                val keyLambda = LegListLambda(14, list)
                val typeLambda = LegListLambda(15, list)
                val key1 = payload as DispatchingFunction
                val key2 = extra as ConnectionsNavigator
                val withBorder = flag
                val itemLambda = CouponItemLambda(list, withBorder, key1, key2, 2)
                val panelContent = composableLambdaInstance(-632812321, true, itemLambda)
                lazyListScope.items(count, keyLambda, typeLambda, panelContent)
                return Unit
            }
            5 -> {
                val accumulator = value as Accumulator
                // `stepBridge` is shared by all four writes: each field path goes through the
                // email step wrapper first and then to the field.
                val stepBridge = MultiTypeHandler(20, StateFieldAccessors.EMAIL_STEP_WRAPPER_ACCESSOR, EnterEmailIdentityFunction)
                val emailBridge = DispatchAdapter(20, StateFieldAccessors.EMAIL_ACCESSOR, StateFieldSetters.EMAIL_SETTER)
                // The four fields are set in turn: the email from `payload`, the button-enabled
                // state from `flag`, the provider id from `source` and the sign-in options from
                // `extra`.
                accumulator.set(AppUtils.zipFlows(stepBridge, emailBridge), payload as String?)
                val buttonBridge = DispatchAdapter(20, StateFieldAccessors.EMAIL_BUTTON_ENABLED_ACCESSOR, StateFieldSetters.EMAIL_BUTTON_ENABLED_SETTER)
                accumulator.set(AppUtils.zipFlows(stepBridge, buttonBridge), flag)
                val providerBridge = DispatchAdapter(20, StateFieldAccessors.EMAIL_PROVIDER_ID_ACCESSOR, StateFieldSetters.EMAIL_PROVIDER_ID_SETTER)
                accumulator.set(AppUtils.zipFlows(stepBridge, providerBridge), source as String?)
                val optionsBridge = DispatchAdapter(20, StateFieldAccessors.EMAIL_SIGN_IN_OPTIONS_ACCESSOR, StateFieldSetters.EMAIL_SIGN_IN_OPTIONS_SETTER)
                accumulator.set(AppUtils.zipFlows(stepBridge, optionsBridge), extra as List<*>?)
                return Unit
            }
            6 -> {
                val draw = value as ContentDrawScope
                // The content is drawn first, so the filtered overlay is painted on top of it.
                draw.drawContent()
                val cond = payload as Function0<Boolean>
                // The overlay is drawn only while the condition returns true; it is checked on
                // each draw pass.
                if (cond.invoke()) {
                    val mirror = flag
                    val paint = extra as BlendColorFilter
                    val clip = source as ColorFilterSource
                    if (mirror) {
                        // Mirror horizontally around the center
                        draw.scale(-1.0f, 1.0f) {
                            DrawHelpers.drawFiltered(draw, clip, paint)
                        }
                    } else {
                        DrawHelpers.drawFiltered(draw, clip, paint)
                    }
                }
                return Unit
            }
            7 -> {
                val sheetValue = value as SheetValue
                // A new SheetController is built on every call from the given sheet value and the
                // stored settings, callback, spec and flag.
                return SheetController(
                    sheetValue,
                    source as LocationSettings,
                    payload as Function1<*, *>,
                    extra as AnimationSpec2,
                    flag
                )
            }
            else -> {
                val sheetValue = value as SheetValue
                var confirmed = true
                // Only a change to Hidden with `flag` set is refused; every other value, or `flag`
                // false, returns true.
                if (sheetValue == SheetValue.Hidden && flag) {
                    val sheet = (payload as BookingCreationViewState).displayedSheet
                    // A null sheet gives -1. Otherwise the sheet's ordinal is mapped through the
                    // table; 1 runs the `source` callback, 2 runs the `extra` callback, and any
                    // other result runs neither but still refuses the hide.
                    val ordinal = if (sheet == null) -1 else VoucherTabOrdinalMapC.billingSourceOrdinalMap[sheet.ordinal]
                    if (ordinal != 1) {
                        if (ordinal == 2)
                            (extra as Function0<Unit>).invoke()
                    }
                    else {
                        (source as Function0<Unit>).invoke()
                    }
                    confirmed = false
                }
                return confirmed
            }
        }
    }
}
