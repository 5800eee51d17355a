/*
 * Renders seven different composable bodies from one Function3 class: c switches on variant and
 * draws an account screen, a detail-list row, a set of filter chips, a ride map with an overlay, a
 * pull-to-refresh paged list, an expense-submission layout, or a booking map with a route. Five
 * constructors fill the same six capture fields, each in its own slot order. Each branch of c
 * casts those slots back to the types its constructor stored. Every branch starts with the same
 * changed-flags early-return check. Values 0 to 5 pick their own branches, and every other value,
 * including 6, falls to the booking map branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package app.license

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import B0.f0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import B0.t_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import D5.I0_2
import D5.w0_2
import O0.p_2
import O2.N_2
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import accountscreen.AccountScreen
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems
import app.account.ActionFunction
import android.graphics.Bitmap
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import app.booking11.BookingDetailViewState
import app.booking11.BookingMapViewModel
import app.booking11.LinearPolyline
import bookingdetail.BookingDetailContent
import bookingmap.BookingTransitions
import app.location.map.ScreenContent
import app.favorites2.DispatchingCallback
import app.charging.ChargingUiKt
import chipactions.ChipClickLambda
import chips.ChipComponent
import com.google.android.gms.maps.model.LatLng
import composecontent.ComposeContentLambda
import app.ui.helpers2.ComposeUtils
import contentlambdas.ExpenseContentLambda
import contentlambdas.OverlayContentLambda
import kotlin.jvm.functions.Function3
import layout.A0_2
import layout.m0_2
import detailitems.ButtonItem
import detailitems.ClickableItem
import detailitems.DetailItem
import detailitems.GroupedRowItem
import detailitems.InfoItem
import detailitems.LinkItem
import detailitems.OptionItem
import detailitems.PlaceholderItem
import detailitems.TextItem
import app.booking10.BookingActionDispatcher
import app.media.ExpenseSubmissionViewState
import geo.Coordinates
import grouprows.GroupedRows
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.MeasurePolicy
import app.actions2.ActionLambda
import loading.LoadingViews
import mapactions.RideMapAction
import mapping.LocationMapping
import polylines.PolylineData
import provider.ProviderType
import ridemap.MapDefaults
import ridemap.MapTransitions
import ridemap.RideMapState
import app.ridesharing.screen.RideScreenClickHandler
import app.ridesharing.screen.ViewModelFunctionReference
import app.ui5.AppScreens
import sharedui.SharedComposables
import sharedui.TextItemComposables

// Several composable lambdas share this class; [variant] selects which body runs.
class AccountComposables : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction. The when in c has no branch for 6, so the booking constructor's value
     * reaches the else branch. Any value outside 0 to 5 given to the general constructor, negative
     * ones included, lands there too.
     */
    val variant: Int
    /**
     * None of the six capture slots has a fixed meaning. Each constructor fills them in its own
     * order, and the matching branch of c casts them back. Moving a value to another slot in a
     * constructor without changing the cast in that variant's branch makes the cast fail when the
     * body is composed.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val sixthCapture: Any?
    val fourthCapture: Any?
    val fifthCapture: Any?

    constructor(
        bitmapState: MutableState<Any?>?,
        itemsState: MutableState<Any?>?,
        accountInfoState: MutableState<Any?>?,
        viewModel: AccountViewModel?,
        entriesState: MutableState<Any?>?,
        detailsState: MutableState<Any?>?
    ) : super(3) {
        // Account screen: variant 0 reads firstCapture as the bitmap state, second as items, third
        // as account info, fourth as entries, fifth as details and sixth as the view model. All
        // six are cast as non-null, so passing null for any of them fails at composition.
        variant = 0
        firstCapture = bitmapState
        secondCapture = itemsState
        thirdCapture = accountInfoState
        sixthCapture = viewModel
        fourthCapture = entriesState
        fifthCapture = detailsState
    }

    constructor(
        host: Density?,
        scaffoldState: BottomSheetScaffoldState?,
        location: Coordinates?,
        mapState: MutableState<Any?>?,
        bottomPaddingState: MutableState<Any?>?,
        overlayVisibleState: MutableState<Any?>?,
        overlayAction: RideMapAction?
    ) : super(3) {
        // Ride map: mapState goes to firstCapture and scaffoldState to secondCapture, matching
        // variant 3. That branch also reads fourthCapture as the bottom padding number and
        // fifthCapture as the overlay flag. Only the location and the overlay action are cast as
        // nullable there.
        variant = 3
        secondCapture = scaffoldState
        thirdCapture = location
        firstCapture = mapState
        fourthCapture = bottomPaddingState
        fifthCapture = overlayVisibleState
        sixthCapture = overlayAction
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        callback: Function1<*, *>?,
        extra: Serializable?,
        variant: Int
    ) : super(3) {
        // Generic form, and the only one of the five that can produce variants 1, 2 and 5. The
        // slot order is fixed: callback always lands in fifthCapture and extra in sixthCapture. So
        // variant 1 gets its option-row callback from fifth and its ActionFunction from sixth, and
        // variant 2 gets the chip-click function from fifth and the ProviderType from sixth.
        this.variant = variant
        firstCapture = first
        secondCapture = second
        thirdCapture = third
        fourthCapture = fourth
        fifthCapture = callback
        sixthCapture = extra
    }

    constructor(
        viewState: BookingDetailViewState?,
        host: Density?,
        scaffoldState: BottomSheetScaffoldState?,
        bottomPadding: MutableIntState?,
        viewModel: BookingMapViewModel?,
        overlayVisibleState: MutableState<Any?>?,
        dispatcher: BookingActionDispatcher?
    ) : super(3) {
        // Booking map, stored as 6 and handled by the else branch of c. bottomPadding is a
        // MutableIntState read through o() from thirdCapture. Variant 3 instead reads a
        // MutableState holding a Number from fourthCapture. viewState, scaffoldState and
        // bottomPadding are cast as non-null; viewModel and dispatcher may be null.
        variant = 6
        firstCapture = viewState
        secondCapture = scaffoldState
        thirdCapture = bottomPadding
        fourthCapture = viewModel
        fifthCapture = overlayVisibleState
        sixthCapture = dispatcher
    }

    constructor(
        pullRefreshState: w0.k_2?,
        loadingState: MutableState<Any?>?,
        contentState: LazyPagingItems?,
        progressState: MutableState<Any?>?,
        textState: MutableState<Any?>?,
        refreshingState: MutableState<Any?>?
    ) : super(3) {
        // Paged list: the pull-refresh state is kept in fifthCapture. Variant 4 uses it twice,
        // once for the pullRefresh modifier and once for PullRefreshIndicator, so both act on the
        // same object. firstCapture decides between the loading view and the list.
        variant = 4
        fifthCapture = pullRefreshState
        firstCapture = loadingState
        sixthCapture = contentState
        secondCapture = progressState
        thirdCapture = textState
        fourthCapture = refreshingState
    }

    /**
     * Every branch casts composerArg to Composer and changedArg to Number and ends by returning
     * Unit. A changed argument that is not a Number fails the cast before any content is emitted.
     */
    override fun c(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val baseModifier = Modifier.a
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // Masking with 0x51 keeps bits 0, 4 and 6, and only a result of exactly 16 can
                // return early. Even then it returns only when composerImpl.G() is true, after
                // calling composerImpl.V(). Example: 0x10 gives 16 and may return, while 0x11
                // gives 0x11 and 0x50 gives 0x50, so the full body runs.
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Each getValue here is read during composition, so a change to any of these
                // states recomposes this body. bitmap and items may stay null. A null account info
                // becomes AccountInfo(null, null, null, null, 30), built anew on each pass.
                val bitmap = (firstCapture as State<Any?>).getValue() as Bitmap?
                val items = (secondCapture as State<Any?>).getValue() as List<*>?
                val storedInfo = (thirdCapture as State<Any?>).getValue() as AccountInfo?
                val accountInfo = storedInfo ?: AccountInfo(null, null, null, null, 30)
                val viewModel = sixthCapture as AccountViewModel
                val onUploadLicense = viewModel::onUploadLicenseButtonClick
                // A null entries value becomes an empty list and a null details value becomes
                // AccountDetails(null, null, null). So AccountContent gets these and the account
                // info as non-null, while bitmap and items go through as they are.
                val storedEntries = (fourthCapture as State<Any?>).getValue() as List<*>?
                val entries = storedEntries ?: emptyList<Any?>()
                // screenState is read from the view model itself rather than from a captured
                // State. Both click handlers are bound to that same view model instance.
                val onEditAccount = viewModel::onEditAccountClicked
                val storedDetails = (fifthCapture as State<Any?>).getValue() as AccountDetails?
                AccountScreen.AccountContent(
                    bitmap, items, accountInfo, onUploadLicense, entries, onEditAccount,
                    storedDetails ?: AccountDetails(null, null, null),
                    viewModel.screenState, composer, 18907720
                )
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // The order of checks matters. ClickableItem is tested first, so an item that is
                // also one of the later types renders as a clickable row. A null item matches no
                // check and reaches the empty final branch.
                val item = firstCapture as DetailItem?
                if (item is ClickableItem) {
                    val composerImpl = composer as t_2
                    composerImpl.c0(-882849126)
                    // Clickable rows take their callback from secondCapture. Grouped and link rows
                    // share fourthCapture, option rows use fifthCapture, and button rows cast
                    // sixthCapture to ActionFunction.
                    ComposeUtils.ClickableItemRow(item, secondCapture as Function1<*, *>?, composerImpl, 8)
                    composerImpl.s(false)
                } else if (item == PlaceholderItem.INSTANCE) {
                    val composerImpl = composer as t_2
                    composerImpl.c0(-882843484)
                    io.sentry.config.a_2.j(0, composerImpl)
                    composerImpl.s(false)
                } else {
                    val isGroupedRow = item is GroupedRowItem
                    val onClick = fourthCapture as Function1<*, *>?
                    if (isGroupedRow) {
                        val composerImpl = composer as t_2
                        composerImpl.c0(-882840853)
                        // thirdCapture must hold the full item list. It is read only for grouped
                        // rows; other item types never touch it.
                        val groupedItem = item as GroupedRowItem
                        @Suppress("UNCHECKED_CAST")
                        val allItems = thirdCapture as List<Any?>
                        // indexOf returns the first equal element, so equal duplicates all take
                        // the first one's position. If the item is absent (-1), the check reads
                        // allItems[0] instead. The last item always gets true. Example: with [G,
                        // G, Info], the first G gets false and the second gets true.
                        val index = allItems.indexOf(item)
                        // The row ends its group when the next item is not a grouped row.
                        GroupedRows.GroupedRowItemRow(
                            groupedItem,
                            index >= allItems.size - 1 || allItems[index + 1] !is GroupedRowItem,
                            onClick, composerImpl, 8
                        )
                        composerImpl.s(false)
                    } else if (item is InfoItem) {
                        val composerImpl = composer as t_2
                        composerImpl.c0(-882829310)
                        SharedComposables.InfoItemRow(item, composerImpl, 8)
                        composerImpl.s(false)
                    } else if (item is TextItem) {
                        val composerImpl = composer as t_2
                        composerImpl.c0(-882824875)
                        TextItemComposables.TextItemRow(item, composerImpl, 0)
                        composerImpl.s(false)
                    } else if (item is LinkItem) {
                        val composerImpl = composer as t_2
                        composerImpl.c0(-882821565)
                        AppScreens.LinkItemRow(item, onClick, composerImpl, 8)
                        composerImpl.s(false)
                    } else if (item is OptionItem) {
                        val composerImpl = composer as t_2
                        composerImpl.c0(-882815047)
                        BookingDetailContent.OptionItemRow(item, fifthCapture as Function1<*, *>?, composerImpl, 8)
                        composerImpl.s(false)
                    } else if (item is ButtonItem) {
                        val composerImpl = composer as t_2
                        composerImpl.c0(-882808718)
                        ChargingUiKt.ButtonItemRow(item, sixthCapture as ActionFunction?, composerImpl, 0)
                        composerImpl.s(false)
                    } else {
                        // Unrecognised types and null still pass through a c0 and s(false) pair
                        // but emit no content.
                        val composerImpl = composer as t_2
                        composerImpl.c0(-1597099669)
                        composerImpl.s(false)
                    }
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Up to four chips are emitted in slot order: three with fixed labels and then one
                // provider chip. Each chip appears only when its String slot is non-null. Example:
                // with first and fourth null and second and third set, the result is two chips,
                // second then third.
                val composerImpl = composer as t_2
                composerImpl.c0(10815367)
                // The object that each chip below compares Q()'s result with by identity.
                val empty: f0_2 = Composer.a
                val chip: ChipComponent = w0_2.b
                val onChipClick = fifthCapture as Function1<*, *>?
                val primaryValue = firstCapture as String?
                if (primaryValue != null) {
                    val chipModifier: p_2 = baseModifier.padding(18, 8)
                    val label = com.google.firebase.components.i.K(2131888165, composerImpl)
                    composerImpl.c0(2001645843)
                    // or is not short-circuiting, so both g calls run on every pass. A new
                    // ChipClickLambda is built and passed to m0 only when either g call returns
                    // true or Q() returns the same object as Composer.a. Otherwise the object from
                    // Q() is reused.
                    val inputsChanged = composerImpl.g(onChipClick) or composerImpl.g(primaryValue)
                    var remembered = composerImpl.Q()
                    if (inputsChanged || remembered === empty) {
                        remembered = ChipClickLambda(onChipClick, primaryValue, 8)
                        composerImpl.m0(remembered)
                    }
                    val onClick = remembered as Function0<*>?
                    composerImpl.s(false)
                    chip.Chip(
                        chipModifier, label, 2131165628, onClick, androidx.compose.foundation.layout.a_2.a(1, 6),
                        0L, 0L, null, 0L, composerImpl, 1073766406, 480
                    )
                }
                composerImpl.s(false)
                composerImpl.c0(10832071)
                val secondaryValue = secondCapture as String?
                if (secondaryValue != null) {
                    val chipModifier: p_2 = baseModifier.padding(18, 8)
                    val label = com.google.firebase.components.i.K(2131888163, composerImpl)
                    composerImpl.c0(2001662485)
                    val inputsChanged = composerImpl.g(onChipClick) or composerImpl.g(secondaryValue)
                    var remembered = composerImpl.Q()
                    if (inputsChanged || remembered === empty) {
                        remembered = ChipClickLambda(onChipClick, secondaryValue, 9)
                        composerImpl.m0(remembered)
                    }
                    val onClick = remembered as Function0<*>?
                    composerImpl.s(false)
                    chip.Chip(
                        chipModifier, label, 2131165870, onClick, androidx.compose.foundation.layout.a_2.a(1, 6),
                        0L, 0L, null, 0L, composerImpl, 1073766406, 480
                    )
                }
                composerImpl.s(false)
                composerImpl.c0(10856398)
                val tertiaryValue = thirdCapture as String?
                if (tertiaryValue != null) {
                    val chipModifier: p_2 = baseModifier.padding(18, 8)
                    val label = com.google.firebase.components.i.K(2131888168, composerImpl)
                    composerImpl.c0(2001686998)
                    val inputsChanged = composerImpl.g(onChipClick) or composerImpl.g(tertiaryValue)
                    var remembered = composerImpl.Q()
                    if (inputsChanged || remembered === empty) {
                        remembered = ChipClickLambda(onChipClick, tertiaryValue, 10)
                        composerImpl.m0(remembered)
                    }
                    val onClick = remembered as Function0<*>?
                    composerImpl.s(false)
                    chip.Chip(
                        chipModifier, label, 2131166027, onClick, androidx.compose.foundation.layout.a_2.a(1, 6),
                        0L, 0L, null, 0L, composerImpl, 1073766406, 480
                    )
                }
                composerImpl.s(false)
                val providerValue = fourthCapture as String?
                if (providerValue != null) {
                    val chipModifier: p_2 = baseModifier.padding(18, 8)
                    // Read only when providerValue is non-null, so sixthCapture may be null while
                    // there is no provider chip; when there is one, it must be a ProviderType. The
                    // when has no else, so a new ProviderType constant needs a label here before
                    // this compiles.
                    val labelRes = when (sixthCapture as ProviderType) {
                        ProviderType.MSP -> 2131888166
                        ProviderType.TSP -> 2131888167
                    }
                    val label = com.google.firebase.components.i.K(labelRes, composerImpl)
                    composerImpl.c0(2001710966)
                    val inputsChanged = composerImpl.g(onChipClick) or composerImpl.g(providerValue)
                    var remembered = composerImpl.Q()
                    if (inputsChanged || remembered === empty) {
                        remembered = ChipClickLambda(onChipClick, providerValue, 11)
                        composerImpl.m0(remembered)
                    }
                    val onClick = remembered as Function0<*>?
                    composerImpl.s(false)
                    chip.Chip(
                        chipModifier, label, 2131165965, onClick, androidx.compose.foundation.layout.a_2.a(1, 6),
                        0L, 0L, null, 0L, composerImpl, 1073766406, 480
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // One fillMaxSize element serves both the Box node's modifier and the MapView, so
                // the map is sized to fill the Box.
                val fillMaxSize: FillElement = Modifier.fillMaxSize()
                val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                val composerImpl = composer as t_2
                // compositeKeyHash and localMap are read before the node steps below. Updater.set
                // then writes the measure policy, the composition locals, the key hash when needed
                // and finally the materialized modifier, in that order.
                val compositeKeyHash = composerImpl.P
                val localMap: CompositionLocalMap = composerImpl.n()
                val boxModifier: p_2 = composer.materialize(fillMaxSize)
                val nodeFactory: n1.i = n1.j_2.b
                // Node setup below requires composerImpl.a to be a Applier<*>. Otherwise B0.e_2.N()
                // runs and a NullPointerException is thrown before anything is emitted.
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                // composerImpl.O picks m(nodeFactory) or p0(). When O is true, the key-hash write
                // below also happens regardless of what Q() returns.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: n1.h_2 = n1.j_2.j
                // Otherwise N_2.v runs only when Q() differs from compositeKeyHash; equal values
                // skip the write.
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, n1.j_2.d)
                val mapState = firstCapture as State<Any?>
                // firstCapture must hold a RideMapState. Points, camera and the location flag are
                // all taken from its current value.
                val points = (mapState.getValue() as RideMapState).points
                val camera = (mapState.getValue() as RideMapState).camera
                val isLocationEnabled = (mapState.getValue() as RideMapState).isLocationEnabled
                val insetsHolders = A0_2.v
                // Bottom padding comes from fourthCapture, which must hold a Number. toInt
                // truncates it, so 12.7 becomes 12 before app.repository.E_2.Q converts it. Top
                // padding goes through the same E_2.Q call, and left and right stay 0.0f.
                val contentPadding: m0_2 = androidx.compose.foundation.layout.a_2.b(
                    0.0f, app.repository.E_2.Q(d0.b_2.e(composer).f.e().b),
                    0.0f, app.repository.E_2.Q(((fourthCapture as MutableState<Any?>).getValue() as Number).toInt()), 5
                )
                // Only the ordinal of the sheet value is passed on, so reordering BottomSheetValue's constants
                // changes what MapView receives.
                val sheetValueOrdinal: Int = ((secondCapture as BottomSheetScaffoldState).b.c.getValue() as BottomSheetValue).ordinal
                val markerContent = MapDefaults.markerContent
                val onMapClick = MapDefaults.onMapClick
                // Compared with the booking map, this call passes 0.0f where that one passes
                // 16.0f, and null where that one passes route polylines. Markers and clicks come
                // from MapDefaults.
                SharedComposables.MapView(
                    fillMaxSize, thirdCapture as Coordinates?, 0.0f, points, null, camera, isLocationEnabled,
                    contentPadding, sheetValueOrdinal, null, markerContent, onMapClick, null, false,
                    composer, 266310, 54, 12820
                )
                // fifthCapture must hold a Boolean. The overlay is emitted after the MapView
                // inside the same Box, with the MapTransitions pair.
                val overlayVisible = (fifthCapture as MutableState<Any?>).getValue() as Boolean
                val enter: EnterTransition = MapTransitions.enter
                val exit: ExitTransition = MapTransitions.exit
                // rememberComposableLambda keeps one lambda per key across recompositions and
                // updates it with the new OverlayContentLambda block. So the current, possibly
                // null, overlayAction reaches the overlay content on each pass.
                val overlayAction = sixthCapture as RideMapAction?
                androidx.compose.animation.a_2.c(
                    overlayVisible, null, enter, exit, null,
                    rememberComposableLambda(-139023786, composer, OverlayContentLambda(overlayAction, 15)), composer, 200064, 18
                )
                // s(true) ends this branch after both children, matching the g0 call near the top.
                composerImpl.s(true)
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // firstCapture must hold a Boolean. When it is true, only FullScreenLoading is
                // shown, and no other slot is read on that pass, including the paging items and
                // the pull-refresh state.
                if ((firstCapture as State<Any?>).getValue() as Boolean) {
                    val composerImpl = composer as t_2
                    composerImpl.c0(1369979012)
                    LoadingViews.FullScreenLoading(Modifier.fillMaxSize(), null, composerImpl, 6, 2)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.c0(1370117396)
                    // The Box is built around the pullRefresh modifier, so the pull gesture covers
                    // the whole Box, while the list inside gets its own fillMaxSize.
                    val refreshModifier: p_2 = baseModifier.pullRefresh(fifthCapture as w0.k_2?)
                    val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap: CompositionLocalMap = composerImpl.n()
                    val boxModifier: p_2 = composerImpl.materialize(refreshModifier)
                    val nodeFactory: n1.i = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
                    val setCompositeKeyHash: n1.h_2 = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(boxModifier, n1.j_2.d)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val fillMaxSize: FillElement = Modifier.fillMaxSize()
                    // secondCapture holds a Number turned into an Int with toInt, so 3.9 becomes
                    // 3. thirdCapture holds a possibly null String. Both go to A_2.p together with
                    // the paging items from sixthCapture.
                    val progress = ((secondCapture as State<Any?>).getValue() as Number).toInt()
                    val text = (thirdCapture as State<Any?>).getValue() as String?
                    com.google.android.gms.common.api.internal.A_2.p(
                        fillMaxSize, sixthCapture as LazyPagingItems?, progress, text, composerImpl, 70
                    )
                    // fourthCapture must hold a Boolean. The indicator is placed through
                    // boxScope.a with Alignment.b and comes after the list inside the Box, so it
                    // draws over the list.
                    val refreshing = (fourthCapture as MutableState<Any?>).getValue() as Boolean
                    val indicatorModifier: p_2 = boxScope.a(baseModifier, Alignment.b)
                    PullRefreshIndicator(refreshing, fifthCapture as w0.k_2?, indicatorModifier, 0L, 0L, false, composerImpl, 64)
                    // s(true) then s(false) close, in reverse order, the g0 and c0 calls opened
                    // earlier in this branch.
                    composerImpl.s(true)
                    composerImpl.s(false)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // This branch reads three ViewModelFunctionReference slots (second, fourth and
                // sixth), an ActionLambda from third and a RideScreenClickHandler from fifth.
                // Every cast here allows null, so no cast in this branch fails on a null slot.
                val onFirstAction = secondCapture as ViewModelFunctionReference?
                val action = thirdCapture as ActionLambda?
                val onSecondAction = fourthCapture as ViewModelFunctionReference?
                val clickHandler = fifthCapture as RideScreenClickHandler?
                val expenseState = firstCapture as ExpenseSubmissionViewState?
                val content: ComposableLambda = rememberComposableLambda(
                    42366683, composer,
                    ExpenseContentLambda(expenseState, onFirstAction, action, onSecondAction, clickHandler, 14)
                )
                // expenseState feeds both lambdas. The two keys, 42366683 and 774542138, differ,
                // so each rememberComposableLambda keeps its own remembered lambda.
                val onThirdAction = sixthCapture as ViewModelFunctionReference?
                I0_2.m(
                    true, content,
                    rememberComposableLambda(774542138, composer, ComposeContentLambda(16, expenseState, onThirdAction)),
                    composer, 438, 0
                )
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                val fillMaxSize: FillElement = Modifier.fillMaxSize()
                val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                val composerImpl = composer as t_2
                val compositeKeyHash = composerImpl.P
                val localMap: CompositionLocalMap = composerImpl.n()
                val boxModifier: p_2 = composer.materialize(fillMaxSize)
                val nodeFactory: n1.i = n1.j_2.b
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                val setCompositeKeyHash: n1.h_2 = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, n1.j_2.d)
                // firstCapture must be a non-null BookingDetailViewState. The center, camera,
                // location flag, points and route are all read from it, and a null points list
                // becomes empty.
                val viewState = firstCapture as BookingDetailViewState
                val center = viewState.center
                val storedPoints = viewState.points
                val points = storedPoints ?: emptyList<Any?>()
                val insetsHolders = A0_2.v
                // Top padding uses the same expression as the ride map branch. Bottom padding here
                // comes from the MutableIntState in thirdCapture.
                val topInset = app.repository.E_2.Q(d0.b_2.e(composer).f.e().b)
                val enterTransition: EnterTransition = BookingTransitions.enter
                val contentPadding: m0_2 = androidx.compose.foundation.layout.a_2.b(
                    0.0f, topInset, 0.0f, app.repository.E_2.Q((thirdCapture as MutableIntState).o()), 5
                )
                val sheetValueOrdinal: Int = ((secondCapture as BottomSheetScaffoldState).b.c.getValue() as BottomSheetValue).ordinal
                val route: LinearPolyline? = viewState.route
                // route may be null, and so may its start or end; each missing end yields a null
                // LatLng. Both values, null or not, go into the array passed to lj.k_2.i0.
                // Example: a route with a start but no end gives an array holding one LatLng and
                // one null.
                val start = route?.start
                val startLatLng: LatLng? = if (start != null) LocationMapping.toLatLng(start) else null
                val end = route?.end
                val endLatLng: LatLng? = if (end != null) LocationMapping.toLatLng(end) else null
                val routePoints = lj.k_2.i0(arrayOf(startLatLng, endLatLng))
                // The route colour is looked up through cl.g_2.D at composition time. The single
                // PolylineData is then handed to com.google.firebase.messaging.e_2.V before
                // MapView.
                val routeColor: Long = cl.g_2.D(2131034239, composer)
                val polylines = com.google.firebase.messaging.e_2.V(PolylineData(routePoints, routeColor))
                val screenContent = ScreenContent.INSTANCE
                val viewModel = fourthCapture as BookingMapViewModel?
                val callback = DispatchingCallback(viewModel, 18)
                SharedComposables.MapView(
                    fillMaxSize, center, 16.0f, points, null, viewState.camera, viewState.isLocationEnabled,
                    contentPadding, sheetValueOrdinal, polylines, screenContent, callback, null, false,
                    composer, 1074008518, 6, 12304
                )
                // fifthCapture must hold a Boolean. This is the same overlay pattern as the ride
                // map, but with BookingTransitions and OverlayContentLambda(dispatcher, 24).
                val overlayVisible = (fifthCapture as MutableState<Any?>).getValue() as Boolean
                val overlayEnter: EnterTransition = BookingTransitions.enter
                val overlayExit: ExitTransition = BookingTransitions.exit
                val dispatcher = sixthCapture as BookingActionDispatcher?
                androidx.compose.animation.a_2.c(
                    overlayVisible, null, overlayEnter, overlayExit, null,
                    rememberComposableLambda(-625257677, composer, OverlayContentLambda(dispatcher, 24)), composer, 200064, 18
                )
                // Ends the branch after the map and overlay, in the same way as the ride map
                // branch.
                composerImpl.s(true)
                return Unit
            }
        }
    }
}
