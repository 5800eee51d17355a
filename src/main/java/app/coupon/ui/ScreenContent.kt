/*
 * Draws one of ten composable bodies chosen by mode, with state and extra holding whatever that
 * body needs, so one class can act as a lazy-list item, a navigation destination or a pager page.
 * The four untyped arguments are cast per mode: the composer and changed flags always come third
 * and fourth, while scope and argument are a list item scope and index, a navigation scope and
 * back stack entry, or go unused. The list-item modes 0, 1, 5 and 8 test the changed flags first
 * and skip the whole group when the composer allows it; the other modes have no such test. Modes 4
 * and 7 pop the back stack instead of drawing when the data they need is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coupon.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.N_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.booking.summary.BookingCard
import app.callback.ComposerImpl
import androidx.compose.runtime.Applier
import app.common.AppHelpers
import app.common.BookingCardData
import app.common.Coordinates
import app.compose.util.TransitUiKt
import app.damage.report.DamageDetail
import app.dispatch3.ReferenceDispatcher
import app.event.EventCards
import app.favorite.action.CloseAction
import app.favorite.list.RouteSearchScreen
import androidx.compose.ui.graphics.Color
import app.location.map.BookingDetailMap
import app.lock.LockMapper
import app.nearby.ActivityCallback
import app.rental.SecondaryList
import app.repository.ProductListRepository
import app.shared.util.SharedHelpers
import app.theme2.AppTheme
import app.ui2.ComposeComponents
import app.ui.components.FavoriteSection
import app.ui.image.ImageViews
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.pager.ImageCard
import app.ui.scale.ScaleModes
import app.ui.situations.LocationUpdateEffect
import ui.situations.SituationNavigation
import app.ui.state.ProductSelectionViewState
import app.ui.transition.ComposableScope
import app.booking2.BookingViewModel
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTix
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.TransitService
import java.time.OffsetDateTime
import kotlin.collections.lastIndex

class ScreenContent(
    private val mode: Int,
    private val state: Any?,
    private val extra: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Builds mode 3 with contentTarget stored as state, which feeds the favorite section, and
     * effectTarget stored as extra, which feeds the location update effect, so the parameter order
     * is the reverse of the field order.
     */
    constructor(effectTarget: ReferenceDispatcher, contentTarget: ReferenceDispatcher) : this(3, contentTarget, effectTarget)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, argument: Any?, composerValue: Any?, changedValue: Any?) {
        // Every mode starts from the bare Modifier and adds width or fill only where that mode
        // needs it.
        val modifier = Modifier.instance
        when (mode) {
            0 -> {
                val index = (argument as Number).toInt()
                val composer = composerValue as Composer
                // Bits 0x70 of changed carry the index state; when they are zero, the composer's
                // own check on index adds 32 if it changed or 16 if not. Skipping needs the 0x2d1
                // mask to give 144, so changed 128 with an unchanged index gives 128 or 16 = 144
                // and may skip, while changed 0 gives 16 and always draws.
                val changed = (changedValue as Number).toInt()
                // Skips the item when nothing it depends on has changed
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // A null card draws nothing for this index.
                val card = (state as ProductListRepository).itemAt(index) as BookingCard?
                if (card != null) {
                    EventCards.render(modifier, card, extra as (BookingCard) -> Unit, composer, 70)
                }
            }
            1 -> {
                val itemScope = scope as LazyItemScope
                val index = (argument as Number).toInt()
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // The low bits 6 track the item scope and 0x30 the index; each pair left unset is
                // filled from the composer's comparison, the scope giving 4 or 2 and the index 32
                // or 16.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs the 0x93 mask to give 146: with changed 128, an unchanged scope
                // and an unchanged index, dirty becomes 128 or 2 or 16 = 146 and the group may
                // skip.
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else dirty) and 0x93) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // state is the report list and index must lie within it; each entry must be a
                // GreenwheelsTorreTix or the cast throws.
                val report = (state as List<*>)[index] as GreenwheelsTorreTix
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(969169335)
                val reportTypes: List<GreenwheelsDamageType> = report.types
                // The file item gets the report's file reference and damage types plus the token
                // from the DamageDetail held in extra, inside a replace group closed right after.
                LockMapper.renderFileItem(8, impl, report.fileReference, (extra as DamageDetail).token, reportTypes)
                impl.endGroup(false)
            }
            2 -> {
                val composableScope = scope as ComposableScope
                val navBackStackEntry = argument as NavBackStackEntry
                val composer = composerValue as Composer
                // validateArguments receives the scope and the entry together with their parameter
                // names; this destination has no skip test, so it redraws whenever it is
                // recomposed.
                AppHelpers.validateArguments(changedValue as Number, composableScope, "\$this\$composable", navBackStackEntry, "it")
                val activity = state as UnlockVehicleActivity
                // The booking view model is read from the activity's viewModelDelegate, and extra
                // must be the String passed to the screen.
                android.support.v4.media.session.a_2.u(
                    activity.viewModelDelegate.value as BookingViewModel,
                    ProductSelectionViewState(activity, 7),
                    extra as String,
                    composer,
                    8
                )
            }
            3 -> {
                val navBackStackEntry = argument as NavBackStackEntry
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val lat = navBackStackEntry.arguments?.getString("lat")?.toDouble()
                val lon = navBackStackEntry.arguments?.getString("lon")?.toDouble()
                val location = if (lat != null && lon != null) Coordinates(lat, lon) else null
                // The effect is keyed on location, so a different parsed location relaunches it
                // with the dispatcher from extra.
                LaunchedEffect(composer, location, LocationUpdateEffect(location, extra as ReferenceDispatcher, null))
                // Emits a box layout node by hand
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.topStart, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                if (impl.applier !is Applier) {
                    invalidApplier()
                }
                impl.startNode()
                // While inserting, a new node is built from ComposeUiNode.Constructor; on
                // recomposition the existing node is reused and only the setters below update it.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Measure policy, composition locals, key hash and modifier are set on the node in
                // this order before its child is emitted; the key hash setter runs only while
                // inserting or when the remembered hash differs from the current one.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    N_2.v(keyHash, impl, keyHash, keyHashSetter)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The favorite section is the box's only child, centered, and gets the location
                // parsed above, possibly null, with state as its dispatcher.
                FavoriteSection.content(
                    androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.center),
                    location,
                    state as ReferenceDispatcher,
                    null,
                    composer,
                    64
                )
                // Closes the node opened by startNode above, so the favorite section stays inside
                // the box.
                impl.endGroup(true)
            }
            4 -> {
                val composableScope = scope as ComposableScope
                val navBackStackEntry = argument as NavBackStackEntry
                val composer = composerValue as Composer
                AppHelpers.validateArguments(changedValue as Number, composableScope, "\$this\$composable", navBackStackEntry, "it")
                val slot = io.sentry.config.a_2.b
                // A null slot means no secondary list, and the destination then pops the back
                // stack instead of drawing; a present slot must resolve to a List or the cast
                // throws.
                val secondary = if (slot != null) SharedHelpers.resolveRawKey(slot) as List<*> else null
                val controller = state as NavController
                if (secondary != null) {
                    // The navigation helper gets the dispatcher from extra and the same controller
                    // that the pop would use.
                    SecondaryList.show(secondary, SituationNavigation(extra as ReferenceDispatcher, controller, 3), composer, 8)
                } else {
                    controller.popBackStack()
                }
            }
            5 -> {
                val itemScope = scope as LazyItemScope
                val index = (argument as Number).toInt()
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Same flag filling as mode 1: the scope pair gets 4 or 2 and the index pair 32 or
                // 16 when left unset by the caller.
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Skips under the same rule as mode 1, needing the 0x93 mask to give 146.
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else dirty) and 0x93) == 146) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = (state as List<*>)[index] as TransitService
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1288610094)
                val bgHex = item.signageColor
                // A missing hex color gives null here, and the replace group below then falls back
                // to a color resource.
                val bg = if (bgHex != null) Color(AppTheme.parseColor(bgHex)) else null
                impl.startReplaceGroup(1704137352)
                // Falls back to the default signage color resource
                val bgColor = bg?.value ?: ComposeComponents.colorResource(2131034363, impl)
                impl.endGroup(false)
                val fgHex = item.signageTextColor
                val fg = if (fgHex != null) Color(AppTheme.parseColor(fgHex)) else null
                impl.startReplaceGroup(1704142348)
                // Falls back to the default signage text color resource
                val fgColor = fg?.value ?: ComposeComponents.colorResource(2131034364, impl)
                impl.endGroup(false)
                TransitUiKt.serviceRow(bgColor, fgColor, item, 0.0f, impl, 512)
                impl.startReplaceGroup(1704148763)
                // Only the last service gets a trailing spacer 16 wide; the last index is taken
                // from the list in extra, not from the list in state.
                val atEnd = index == (extra as List<*>).lastIndex
                if (atEnd) {
                    Spacer(modifier.width(16), impl)
                }
                impl.endGroup(false)
                // Closes the outer replace group opened for this item; every startReplaceGroup in
                // this branch is matched by its own endGroup, which keeps the composer's groups
                // aligned.
                impl.endGroup(false)
            }
            6 -> {
                (argument as Number).toInt()
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val filled = modifier.fillMaxWidth(1.0f)
                // The bitmap is chosen by the pager's current page from extra, and that page must
                // be a valid index into the bitmap list in state.
                val page = (extra as ImageCard).currentPage()
                val bitmap = (state as List<*>)[page] as Bitmap
                ImageViews.bitmapImage(
                    filled, bitmap, null, null, null, null, ScaleModes.cover, null, null, 0.0f, null,
                    null, composer, 1572934, 0, 4028
                )
            }
            7 -> {
                val navBackStackEntry = argument as NavBackStackEntry
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val bundle = navBackStackEntry.arguments
                val id = bundle?.getString("id")
                // The id and both coordinates are all required; with any one of them missing, such
                // as an id with lat but no lon, the destination pops the back stack instead of
                // drawing.
                val eventLat = navBackStackEntry.arguments?.getString("lat")?.toDouble()
                val eventLng = navBackStackEntry.arguments?.getString("lon")?.toDouble()
                val eventLatLng = if (eventLat != null && eventLng != null) Coordinates(eventLat, eventLng) else null
                if (id != null && eventLatLng != null) {
                    // The map's back action is a reference to popBackStack on the same controller,
                    // and its activity callback wraps the NearbyListActivity from extra.
                    BookingDetailMap.show(
                        id,
                        eventLatLng,
                        null,
                        (state as NavController)::popBackStack,
                        ActivityCallback(extra as NearbyListActivity, 8),
                        composer,
                        64
                    )
                } else {
                    (state as NavController).popBackStack()
                }
            }
            8 -> {
                val index = (argument as Number).toInt()
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // Same skip rule as mode 0: the 0x2d1 mask must give 144.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as ComposerImpl
                    if (impl.canSkip()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val repository = state as ProductListRepository
                // A null item draws neither a month header nor a row.
                val currentEvent = repository.itemAt(index) as BookingCardData?
                if (currentEvent != null) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(-838501724)
                    // Index 0 always gets a header, while a negative index never does. Both
                    // year and monthValue are compared, so the same month number in different years
                    // gets its own header. An unloaded previous item forces a header.
                    if (index != 0) {
                        if (index > 0) {
                            val previous = repository.itemAt(index - 1) as BookingCardData?
                            val prevDate: OffsetDateTime? = previous?.date
                            // A month header is shown only when the month or year differs from the previous item
                            val sameMonth = previous != null && prevDate != null && prevDate.year == currentEvent.date.year && prevDate.monthValue == currentEvent.date.monthValue
                            if (!sameMonth) {
                                ComposeComponents.monthHeader(currentEvent, impl, 8)
                            }
                        }
                    } else {
                        ComposeComponents.monthHeader(currentEvent, impl, 8)
                    }
                    impl.endGroup(false)
                    // The row is drawn for every non-null item after any month header, with extra
                    // passed as a String.
                    com.google.android.gms.common.api.internal.q_2.n(currentEvent, extra as String, impl, 8)
                }
            }
            else -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                val activity = state as FavoriteAddressesActivity
                // navigateTo is bound to the navigator returned during this recomposition.
                val navigate = activity.navigator()::navigateTo
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1669981020)
                // The close action is remembered and rebuilt only when the activity changes or the
                // slot still holds Composer.instance, so a recomposition with the same activity
                // reuses the existing instance.
                val activityChanged = impl.changed(activity)
                var remembered = impl.rememberedValue()
                val listener = extra as Function0<Unit>
                if (activityChanged || remembered === Composer.instance) {
                    remembered = CloseAction(activity, listener, 2)
                    impl.updateRememberedValue(remembered)
                }
                val onClose = remembered as Function0<Unit>
                impl.endGroup(false)
                // The same listener from extra reaches the screen directly and also sits inside
                // the remembered close action.
                RouteSearchScreen.show(navigate, listener, onClose, impl, 48)
            }
        }
    }
}
