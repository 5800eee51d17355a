/*
 * Makes one composable call again from four untyped argument slots and one int, with kind choosing
 * which of thirty branches runs. Most branches cast first to fourth back to their parameter types,
 * OR 1 into the saved flags through updateChangedFlags, and forward everything with the new
 * Composer. Which slot holds which argument varies from kind to kind, and it must match what the
 * constructor wrote. Kind 13 forwards to a ComposableLambda instead. Kind 18 builds its own row
 * inline, uses the int slot for an icon resource and reads the incoming changed mask. Any kind
 * outside 0 to 28 falls to the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import app.account.ActionFunction
import app.base.ReceiverActionLambda
import app.booking.BookingDetailsKt
import app.keys.CommunityScreens
import app.keys.ResultCallback
import app.ui2.ComposeComponents
import app.ui2.PageIndicatorState
import app.phone.ui.ContactComposables
import app.content.ContentViewState
import app.deeplink.ui.DeeplinkSections
import app.deeplink.ui.DeferredAction
import app.rideshare.RefreshAndDismissAction
import app.booking.detail.ActionDispatcher
import app.dispatching.DispatchingAction
import galsalia.GalsaLiaListViewState
import galsalia.MonitorListViewModel
import galsalia.SearchScreenKt
import app.schedule.EventTimeframe
import app.features.FeatureList
import app.ui.buttons.FilterFieldType
import app.ui.buttons.SelectItemAction
import app.helpers.AppHelpers
import app.repository.UiHelpers
import app.booking2.ImageHolder
import app.input.InputState
import app.booking.ui.BookingUtilsKt
import app.ui.compose.ActionLambda
import app.location3.LocationOverview
import app.lock.LockMapper
import app.trip.load.ActionModel
import app.navigation.ViewModelCallback
import app.license.PhoneNumberState
import app.mode.ProviderUiData
import app.refresh.RefreshState
import app.ridesharing.ui.RideSharingComposables
import app.ui.lifecycle2.NavigationRoute
import app.msc.service.ArrivalDeparture
import app.ui.support.ScreenHelpers
import app.product.SearchState
import app.searchagent.SearchAgentHolder
import app.sections.SectionSelection
import app.shared.util.SharedHelpers
import app.startup.ScreenComposables
import app.trip2.StateActionInvoker
import app.trip.ui.StopsInfoUi
import app.booking.sync.RouteCallbackDispatcher
import app.timeslots.TimeSlotComposables
import app.compose.util.TransitUiKt
import app.viewstate.LockUiState
import app.viewstate.ScreenState
import app.dispatch6.ViewUtils
import app.voucher.VoucherCallback
import app.voucher.VouchersViewModel
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Gender
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.RideSharingOffer
import java.io.Serializable
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda

// Restart callback shared by several composables; kind picks the composable that is called again.
class ComposeSwitchLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Chooses the branch in invoke. The first, fourth and fifth constructors take it as an
     * argument without checking its range, and the other two fix it at 18 and 12.
     */
    @JvmField val kind: Int
    /**
     * The saved changed mask that most branches pass through updateChangedFlags before the call;
     * kind 18 passes it on in a different role.
     */
    @JvmField val changedFlags: Int
    /**
     * The four slots are untyped, and each branch casts them back. A value of the wrong type
     * therefore fails with ClassCastException only when invoke runs, not when the object is built.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(
        changedFlags: Int,
        kind: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
    ) : super(2) {
        // Every argument lands in the slot of the same name, so the caller decides both the kind
        // and the slot layout.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    // For kind 18 the int slot holds the icon resource instead of changed flags.
    constructor(
        iconRes: Int,
        query: String?,
        onValueChange: Function1<*, *>?,
        fieldType: FilterFieldType?,
        label: MutableState<Any?>?,
    ) : super(2) {
        // Only this constructor produces kind 18. That is the one branch that reads invoke's
        // changed argument and that does not forward changedFlags as a mask.
        kind = 18
        this.changedFlags = iconRes
        this.first = query
        this.second = onValueChange
        this.third = fieldType
        this.fourth = label
    }

    constructor(
        options: HorizontalAlignElement?,
        address: List<*>?,
        dateTime: LocalDateTime?,
        neighborhood: ActionDispatcher?,
        changedFlags: Int,
    ) : super(2) {
        // dateTime goes into first and options into second. Branch 12 reads them back from those
        // same slots but passes options first to TimeSlotPicker.
        kind = 12
        this.second = options
        this.third = address
        this.first = dateTime
        this.fourth = neighborhood
        this.changedFlags = changedFlags
    }

    constructor(
        first: Any?,
        second: Any?,
        fourth: Serializable?,
        third: Function0<*>?,
        changedFlags: Int,
        kind: Int,
    ) : super(2) {
        // Each value is assigned to its named slot, so the parameter order only affects how
        // callers write the arguments. Here third must be a Function0 and fourth a Serializable.
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.changedFlags = changedFlags
    }

    constructor(
        first: Any?,
        third: Function0<*>?,
        second: Any?,
        fourth: Any?,
        changedFlags: Int,
        kind: Int,
    ) : super(2) {
        // Uses the same slots as the previous constructor but takes third in second position.
        // Which of the two overloads a call picks depends on the static argument types, such as a
        // Function0 given second rather than fourth.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Forwards the slots in order, first to fourth, as date, selection, onSelect and
            // onDismiss.
            0 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val date = first as LocalDateTime?
                val selection = second as ArrivalDeparture?
                val onSelect = third as ReceiverActionLambda?
                val onDismiss = fourth as RouteCallbackDispatcher?
                SharedHelpers.showDateTimePicker(date, selection, onSelect, onDismiss, composer, flags)
            }
            // Reads first as O0.p_2 and second as PageIndicatorState, then passes both
            // StateActionInvoker slots as the previous and next actions, in slot order.
            1 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val pagerState = first as O0.p_2?
                val indicatorState = second as PageIndicatorState?
                val onPrevious = third as StateActionInvoker?
                val onNext = fourth as StateActionInvoker?
                ComposeComponents.PageIndicator(pagerState, indicatorState, onPrevious, onNext, composer, flags)
            }
            // onBackClick comes from third and onVouchersChanged from second. A caller must
            // therefore put the Function0 in third, as the Function0-typed constructors do.
            2 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val viewModel = first as VouchersViewModel?
                val onBackClick = third as Function0<*>?
                val onVouchersChanged = second as VoucherCallback?
                val onVoucherInteraction = fourth as Function2<*, *, *>?
                AppHelpers.renderSpendingsScreen(viewModel, onBackClick, onVouchersChanged, onVoucherInteraction, composer, flags)
            }
            // second is cast to ByteArray?, so a String stored there for the phone fails the cast.
            3 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val name = first as String?
                val phone = second as ByteArray?
                val gender = third as Gender?
                val role = fourth as String?
                CommunityScreens.profileCard(name, phone, gender, role, composer, flags)
            }
            // The Function0 reset action is read from second, while third and fourth both hold
            // ResultCallback values. Passing them as onAction, onReset, onApply reorders the slots
            // to third, second, fourth.
            4 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val counts = first as Set<*>?
                val onAction = third as ResultCallback?
                val onReset = second as Function0<*>?
                val onApply = fourth as ResultCallback?
                CommunityScreens.actionList(counts, onAction, onReset, onApply, composer, flags)
            }
            // Forwarded in slot order. The padding argument is an ActionDispatcher and the content
            // argument a VoucherCallback, both taken as stored.
            5 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val state = first as ScreenState?
                val padding = second as ActionDispatcher?
                val emptyStateAction = third as ReceiverActionLambda?
                val content = fourth as VoucherCallback?
                ScreenHelpers.ContentStateScreen(state, padding, emptyStateAction, content, composer, flags)
            }
            // Both VoucherCallback slots are read, third before second, so swapping them at
            // construction swaps consumer and values without any cast error.
            6 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val producer = first as LockUiState?
                val consumer = third as VoucherCallback?
                val values = second as VoucherCallback?
                val componentsToInit = fourth as Function1<*, *>?
                LockMapper.LockScreen(producer, consumer, values, componentsToInit, composer, flags)
            }
            // second is cast to Double? and fourth to OffsetDateTime?, so a boxed Double and an
            // OffsetDateTime must be stored there; a Float or LocalDateTime fails the cast.
            7 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val number = first as String?
                val id = second as Double?
                val currency = third as Currency?
                val date = fourth as OffsetDateTime?
                AppHelpers.renderAmountCard(number, id, currency, date, composer, flags)
            }
            // fourth must hold a boxed Int; any other number type fails the cast.
            8 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val offer = first as String?
                val descriptor = second as Coupon?
                val warning = third as String?
                val comparable = fourth as Int?
                FeatureList.CouponItem(offer, descriptor, warning, comparable, composer, flags)
            }
            // The ActionDispatcher in fourth is passed before the ActionFunction in third, so the
            // call order is first, second, fourth, third.
            9 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val scope = first as PaddingValues?
                val searchState = second as SearchState?
                val onSearchClick = fourth as ActionDispatcher?
                val onSortClick = third as ActionFunction?
                TransitUiKt.ScreenContent(scope, searchState, onSearchClick, onSortClick, composer, flags)
            }
            // Forwards the slots in order to a_2.b in the support media session package.
            10 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val paddingValues = first as O0.p_2?
                val state = second as RefreshState?
                val onRefresh = third as ActionFunction?
                val onData = fourth as ViewModelCallback?
                android.support.v4.media.session.a_2.b(paddingValues, state, onRefresh, onData, composer, flags)
            }
            // second is taken as an untyped List<*>, so its element type is not checked here.
            11 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val offer = first as RideSharingOffer?
                val segments = second as List<*>?
                val onOfferClick = third as Function1<*, *>?
                val timeframe = fourth as EventTimeframe?
                RideSharingComposables.OfferCard(offer, segments, onOfferClick, timeframe, composer, flags)
            }
            // Reads the slots that the kind 12 constructor filled and passes them as second,
            // third, first, fourth, restoring the caller's original argument order.
            12 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val options = second as HorizontalAlignElement?
                val address = third as List<*>?
                val dateTime = first as LocalDateTime?
                val neighborhood = fourth as ActionDispatcher?
                TimeSlotComposables.TimeSlotPicker(options, address, dateTime, neighborhood, composer, flags)
            }
            // Unlike the other branches, 1 is ORed into the result of updateChangedFlags rather
            // than into its input. first is cast without a nullable type, so a null there throws.
            // The remaining slots go to f untyped.
            13 -> {
                val flags = updateChangedFlags(changedFlags) or 1
                val composableLambda = first as ComposableLambda
                composableLambda.f(second, third, fourth, composer, flags)
            }
            // third must be a RefreshAndDismissAction and fourth an ActionFunction. Both are
            // forwarded in slot order.
            14 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val modifier = first as O0.p_2?
                val viewState = second as ContentViewState?
                val onValueChange = third as RefreshAndDismissAction?
                val searchAgent = fourth as ActionFunction?
                ScreenComposables.ViewStateContent(modifier, viewState, onValueChange, searchAgent, composer, flags)
            }
            // Forwards in slot order; second must be a String? and fourth a NavigationRoute.
            15 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val onResultGiven = first as MonitorListViewModel?
                val state = second as String?
                val onAnnotationChange = third as ActionLambda?
                val searchRide = fourth as NavigationRoute?
                SearchScreenKt.searchScreen(onResultGiven, state, onAnnotationChange, searchRide, composer, flags)
            }
            // The ActionLambda is read from third and passed second, and the NavigationRoute from
            // second is passed third. That is the reverse of kind 15, which keeps them in slot
            // order.
            16 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val eV = first as GalsaLiaListViewState?
                val carName = third as ActionLambda?
                val chargingSessionCount = second as NavigationRoute?
                val vehicleActions = fourth as ActionFunction?
                SearchScreenKt.searchContent(eV, carName, chargingSessionCount, vehicleActions, composer, flags)
            }
            // subtitle is read from fourth and passed third, while the Function0 click action in
            // third is passed last.
            17 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val modifier = first as O0.p_2?
                val label = second as String?
                val subtitle = fourth as String?
                val onClick = third as Function0<*>?
                TransitUiKt.InfoCard(modifier, label, subtitle, onClick, composer, flags)
            }
            // Only this branch uses invoke's changed argument. With changed = 2, 2 and 0xb is 2,
            // so the body is skipped via impl.V() whenever impl.G() is true. With changed = 3 the
            // masked value is 3, and the body runs regardless of impl.G().
            18 -> {
                // Row with leading icon, label text and a clear button shown while the query is not empty.
                if ((changed and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The bare Modifier.a is kept as the base for both 24-unit icons, so only the
                    // row itself gets the full width and the 12-unit padding.
                    val modifier = Modifier.a
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(
                        12f
                    )
                    val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.g(16f), Alignment.c0, composer, 54)
                    val impl = composer as B0.t_2
                    // Read before the node is created so it can be compared with impl.Q() after
                    // the measure policy and locals are written.
                    val compositeKeyHash = impl.P
                    val localMap: CompositionLocalMap = impl.n()
                    // The row modifier is materialized before the node exists; the result is
                    // written to the node only after the key hash step.
                    val materialized: O0.p_2 = composer.materialize(rowModifier)
                    val factory: n1.i = n1.j_2.b
                    // Everything below requires impl.a to be a Applier<*>. Any other value ends with
                    // B0.e_2.N() and a NullPointerException.
                    if (impl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.g0()
                    // impl.O chooses between creating the node through the factory and calling
                    // impl.p0(). The same flag also forces the key hash write below.
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.p0()
                    }
                    // Writes go to the node in a fixed order: measure policy, composition locals,
                    // key hash when needed, then the materialized modifier.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setCompositeKeyHash: n1.h_2 = n1.j_2.j
                    // The hash is written when impl.O is true or when impl.Q() differs from the
                    // hash read earlier; otherwise this step is skipped.
                    if (impl.O || impl.Q() != compositeKeyHash) {
                        O2.N_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    // The leading image and the clear icon share this 24-unit size.
                    val iconSize = 24f
                    // changedFlags is passed here as RemoteImage's fourth argument, carrying the
                    // iconRes value from the kind 18 constructor.
                    ComposeComponents.RemoteImage(
                        modifier.size(iconSize), null, null, changedFlags, null,
                        null, null, null, null, 0.0f, null, null, composer, 6, 0, 4086
                    )
                    if (!(1.0f > 0.0)) {
                        val message = O2.N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // A weight of 1.0 with fill set to true lets the label take the row width left
                    // over after the fixed-size icons.
                    val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // fourth is cast to a non-null MutableState, so a null slot throws here. A
                    // non-String value fails the String? cast, and a null value reaches label!!
                    // and throws there.
                    val label = (fourth as MutableState<Any?>).value as String?
                    val typographyLocal: CompositionLocal<*> = LocalTypography
                    val textStyle: TextStyle = TransitUiKt.resolveTextStyle((impl.l(typographyLocal) as Typography).i)
                    val contentColor = (impl.l(LocalColors) as Colors).e()
                    // Cast without a nullable type, so a null query throws. The query length
                    // decides both the label alpha and whether the clear icon appears: length 0
                    // gives 0.4 and no icon, length 1 or more gives 1.0 and the icon.
                    val query = first as String
                    // The label is dimmed while there is no query.
                    val textColor = Color.b(if (query.length == 0) 0.4f else 1.0f, contentColor)
                    Text(
                        label!!, weightModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, textStyle, composer, 0, 3120, 55288
                    )
                    // Closed by the impl.s(false) after the if block, so it stays balanced whether
                    // or not the clear icon is emitted.
                    impl.c0(1892412408)
                    if (query.length > 0) {
                        val clearModifier = modifier.size(iconSize)
                        // Closed by the impl.s(false) just after the remembered action is read,
                        // inside the non-empty branch only.
                        impl.c0(1892417156)
                        val onValueChange = second as Function1<*, *>?
                        val callbackChanged = impl.g(onValueChange)
                        val fieldType = third as FilterFieldType?
                        val invalid = callbackChanged or impl.g(fieldType)
                        var remembered = impl.Q()
                        // The click action is rebuilt only when the callback or field type
                        // changed, or when the stored value is Composer.a. Otherwise the remembered
                        // instance is reused.
                        if (invalid || remembered === Composer.a) {
                            // Built from the current onValueChange and fieldType plus the constant
                            // 1, then stored with impl.m0 so later passes can reuse it.
                            remembered = SelectItemAction(onValueChange, fieldType, 1)
                            impl.m0(remembered)
                        }
                        val onClear = remembered as Function0<*>?
                        impl.s(false)
                        // The remembered onClear is handed to a_2.d together with the size-only
                        // modifier, producing the modifier the cancel icon is drawn with.
                        val clickableModifier = androidx.compose.foundation.a_2.d(clearModifier, false, null, onClear, 7)
                        Icon(
                            UiHelpers.getCancelIcon(),
                            null,
                            clickableModifier,
                            cl.g_2.D(2131034327, composer),
                            composer,
                            48,
                            0
                        )
                    }
                    // Runs on both the empty and the non-empty query path, before the final
                    // impl.s(true) that ends this branch.
                    impl.s(false)
                    impl.s(true)
                }
            }
            // Both date-time slots must hold OffsetDateTime values, and the product slot a
            // LocationProduct. Forwarded in slot order.
            19 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val title = first as String?
                val product = second as LocationProduct?
                val holDepartureDateTime = third as OffsetDateTime?
                val ctcDepartureDateTime = fourth as OffsetDateTime?
                BookingDetailsKt.BookingDetails(title, product, holDepartureDateTime, ctcDepartureDateTime, composer, flags)
            }
            // All four slots are cast to Int?, so boxed Integer values must be stored; a Long in
            // any slot fails the cast.
            20 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val saturdayDayofWeek = first as Int?
                val sundayDayofWeek = second as Int?
                val mondayDayofWeek = third as Int?
                val neighborhood = fourth as Int?
                FeatureList.CountSummary(saturdayDayofWeek, sundayDayofWeek, mondayDayofWeek, neighborhood, composer, flags)
            }
            // The DispatchingAction in third is passed second, and the ActionFunction in second is
            // passed third.
            21 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val list = first as ImageHolder?
                val currentOnDateChanged = third as DispatchingAction?
                val onAgeChange = second as ActionFunction?
                val minTime = fourth as ActionFunction?
                android.support.v4.media.session.a_2.s(list, currentOnDateChanged, onAgeChange, minTime, composer, flags)
            }
            // The Function0 in third is passed as onDismiss and the one in second as onConfirm.
            // Since both slots have the same type, swapping them at construction compiles and
            // runs, with the two actions exchanged.
            22 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val title = first as SearchAgentHolder?
                val onDismiss = third as Function0<*>?
                val onConfirm = second as Function0<*>?
                val offset = fourth as Function2<*, *, *>?
                ScreenHelpers.UiDataCard(title, onDismiss, onConfirm, offset, composer, flags)
            }
            // The Function0 from third is passed second and the PhoneNumberState from second is
            // passed third.
            23 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val contacts = first as List<*>?
                val date = third as Function0<*>?
                val widthDp = second as PhoneNumberState?
                val align = fourth as InputState?
                ContactComposables.contactList(contacts, date, widthDp, align, composer, flags)
            }
            // Forwards to Z.p_2.d with third and second exchanged, so the Function0 goes second
            // and the O0.p_2 third.
            24 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val target = first as Z.g_2?
                val viewModel = third as Function0<*>?
                val onChanged = second as O0.p_2?
                val newSelection = fourth as app.dispatch9.X_2?
                Z.p_2.d(target, viewModel, onChanged, newSelection, composer, flags)
            }
            // Forwarded in slot order. third must be a Function0 and fourth a Function1.
            25 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val title = first as String?
                val id = second as ProviderUiData?
                val date = third as Function0<*>?
                val dateTime = fourth as Function1<*, *>?
                ScreenHelpers.ProviderScaffold(title, id, date, dateTime, composer, flags)
            }
            // second is cast to Float?, so a boxed Float must be stored there; a Double or Int
            // fails the cast.
            26 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val location = first as LocationOverview?
                val labelProvider = second as Float?
                val route = third as Function0<*>?
                val callback = fourth as Function1<*, *>?
                AppHelpers.renderCard(location, labelProvider, route, callback, composer, flags)
            }
            // third is cast to Int?, and fourth to a Function1 that is forwarded as the click
            // action.
            27 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val icon = first as String?
                val label = second as String?
                val quantity = third as Int?
                val onClick = fourth as Function1<*, *>?
                BookingUtilsKt.TspIconLabel(icon, label, quantity, onClick, composer, flags)
            }
            // Both list slots are cast to List<*> without checking elements, and the
            // SectionSelection in third is forwarded between them.
            28 -> {
                val flags = updateChangedFlags(changedFlags or 1)
                val content = first as StopsInfoUi?
                val summaryEmbedClear = second as List<*>?
                val sectionGroups = third as SectionSelection?
                val currentGroup = fourth as List<*>?
                DeeplinkSections.renderSection(content, summaryEmbedClear, sectionGroups, currentGroup, composer, flags)
            }
            else -> {
                // Reached by any kind above 28 or below 0, since the constructors that take kind
                // do not limit it. second must hold a boxed Boolean.
                val flags = updateChangedFlags(changedFlags or 1)
                val text = first as String?
                val icon = second as Boolean?
                val isVisible = third as DeferredAction?
                val lambdaNumberOfHours = fourth as ActionModel?
                ViewUtils.ActionButton(text, icon, isVisible, lambdaNumberOfHours, composer, flags)
            }
        }
    }
}
