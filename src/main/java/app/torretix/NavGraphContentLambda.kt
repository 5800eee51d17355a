/*
 * Renders one of many Compose screens or lazy-list items from a single four-argument function
 * object. The constructors store up to four captured values plus a variant number, and invoke()
 * switches on that number, casts the captures back to their real types and passes them to screen
 * or row composables. Screen variants read only the composer from p3; variant 9 also reads a
 * back-stack entry from p2. The list-item variants 1 and 5 to 8 read an item scope, an index, the
 * composer and change flags from p1 to p4. Some callbacks are cached through the composer: the
 * value from Q() is reused unless it equals the `empty` sentinel or a g(...) check returns true,
 * in which case a new one is built and handed to m0. The same slot holds different types per
 * variant, so a capture stored in the wrong slot fails with a ClassCastException only when
 * invoke() runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.torretix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import B0.t_2
import androidx.navigation.NavHostController
import O2.N_2
import activityrefs.ActivityReference
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ActionLambda
import actions.StateActionLambda
import android.os.BaseBundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composer
import authactions.AuthAction
import authcallbacks.AuthCallback
import authstate.AuthUiState
import backstack.NoArgReference
import binding.TwoArgReference
import calendar.CalendarDayCells
import calendarstate.CalendarState
import callbacks.LauncherCallback
import callbacks.RememberedCallback
import app.navigation.ViewModelCallback
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import common.CommonScreens
import app.booking.ui2.ActiveRide
import createride.CreateRideReference
import app.booking.ui2.CreateRideState
import createride.CreateRideStates
import app.booking.ui2.RideSharingViewModel
import layout.C0_2
import dismiss.DismissAction
import distance.DistanceCalculator
import functions.QuadArgFunction
import geo.GeoConversions
import itemactions.EntryAction
import items.ListEntry
import itemviews.EntryViews
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import launchers.LaunchAction
import locationlist.LocationAction
import locationlist.LocationListViewModel
import locationmodel.LocationItem
import locationviews.LocationViews
import menuactions.MenuAction
import menus.MenuReference
import model.SelectableOption
import navactions.NavigationLambda
import app.ridesharing.search.ProductListAction
import productlist.ProductListStateAction
import app.ridesharing.search.RideSharingSearchViewModel
import app.ridesharing.search.SearchState
import productlistui.ProductListUi
import reference.OneArgReference
import routelist.RouteList
import app.favorites.map.Loaded
import app.favorites.map.Loading
import routes.RouteUiState
import app.startup.ScreenComposables
import userlocation.CurrentLocation
import wrappers.RememberedAction

/**
 * Content of several navigation destinations and list items; [variant] selects which one is rendered.
 */
class NavGraphContentLambda : Lambda<Any?>, QuadArgFunction {
    /**
     * Selects the branch of invoke(). Values 0 to 10 each have their own branch, and any other
     * value, whether 11 or negative, falls into the create-ride branch.
     */
    @JvmField
    val variant: Int

    /**
     * The four captures have no fixed type. fourth, for example, is a NavHostController in
     * variants 0, 2, 3, 9 and 10 and in the fallback branch, a MutableState in variant 1, and a
     * Function1 in variants 4 to 8.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Any?

    constructor(
        navController: NavHostController,
        activity: UnlockVehicleActivity,
        argument: String,
        otherArgument: String,
    ) : super(4) {
        // Fixes variant 3. argument goes to third and otherArgument to second, and branch 3 hands
        // them to ViewModelCallback as argument, then otherArgument.
        variant = 3
        fourth = navController
        first = activity
        third = argument
        second = otherArgument
    }

    constructor(
        state: RouteUiState,
        onPrimaryAction: OneArgReference,
        onSecondaryAction: OneArgReference,
        onDismiss: DismissAction,
    ) : super(4) {
        // Fixes variant 4. The state lands in second and the dismiss action in first, matching the
        // casts that branch performs.
        variant = 4
        second = state
        third = onPrimaryAction
        fourth = onSecondaryAction
        first = onDismiss
    }

    constructor(
        activity: UnauthenticatedActivity,
        navController: NavHostController,
        navigationState: MutableState<Any?>,
        uiState: MutableState<Any?>,
    ) : super(4) {
        // Fixes variant 10. navigationState in second feeds both AuthAction callbacks, and uiState
        // in third is the AuthUiState holder that is read for options, message and entries.
        variant = 10
        first = activity
        fourth = navController
        second = navigationState
        third = uiState
    }

    /**
     * Takes the variant from the caller and always puts navController in fourth. It fits only the
     * branches that cast fourth to NavHostController: 0, 2, 3, 9, 10 and the fallback. Variant 4
     * and the item variants would fail their cast of fourth.
     */
    constructor(first: Any?, second: Any?, navController: NavHostController, third: Any?, variant: Int) : super(4) {
        this.variant = variant
        this.first = first
        this.second = second
        this.fourth = navController
        this.third = third
    }

    /**
     * Stores all four captures exactly as given. The caller must match the slot layout of the
     * chosen variant, because nothing here checks it until invoke() casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) : super(4) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Every branch returns Unit. p1 is read only as the item scope of branches 1 and 5 to 8, and
     * p4 only as their change flags. p2 is their index, or the back-stack entry in variant 9.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Sentinel compared with each Q() result below. When they match, the branch builds the
        // value itself and stores it through m0.
        val empty = Composer.a
        when (variant) {
            0 -> {
                // Route screen: the controller and route string are wrapped into ActionLambda 20,
                // the navigation controller into NavigationLambda 9, and first is passed through
                // unchanged as a no-argument callback.
                val composer = p3 as Composer
                val controller = second as RouteController
                val route = third as String
                val action = ActionLambda(20, controller, route)
                val navController = fourth as NavHostController
                ScreenComposables.RouteScreen(action, NavigationLambda(navController, 9), first as Function0<*>, composer, 0)
                return Unit
            }
            1 -> {
                // Calendar day item. p1 to p4 are the item scope, item index, composer and
                // incoming change flags of a lazy-list item.
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as t_2
                // Compose change flags: skip when neither the scope nor the index changed.
                var dirty = if ((6 and changed) == 0) {
                    // The scope's flags sit in the 0x6 bits. If the caller left them empty,
                    // g(itemScope) chooses between 2 (false) and 4 (true).
                    changed or (if (!composerImpl.g(itemScope)) 2 else 4)
                } else {
                    changed
                }
                if ((0x30 and changed) == 0) {
                    // The index's flags sit in the 0x30 bits. If they are empty, e(index) true
                    // adds 32 and false adds 16.
                    dirty = dirty or (if (composerImpl.e(index)) 32 else 16)
                }
                // Example: with changed = 0x80, g false adds 2 and e false adds 16, giving dirty =
                // 0x92. Masked with 0x93 that equals 146, so G() decides on the early return. With
                // changed = 0 the 0x80 bit is never set, and the item is always drawn.
                if ((dirty and 0x93) == 146) {
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // index must lie within first. A larger index throws rather than drawing an empty
                // cell.
                val date = (first as List<*>)[index] as LocalDate
                val dirtyIndex = dirty and 0x7e
                composerImpl.c0(-125068151)
                val day = (second as CalendarState).days[date]
                // A date with no entry in the CalendarState days map is drawn with an empty map of
                // entries.
                val entries = day?.entries ?: emptyMap()
                // Width is read from the Dp held in third on every pass, so it follows the current
                // state value.
                val width = ((third as MutableState<Any?>).value as Dp).a
                composerImpl.c0(-1528045686)
                var remembered = composerImpl.Q()
                // The select callback is built only when Q() returns the sentinel. There is no
                // g(...) check, so a different state object in fourth on a later pass is not
                // picked up.
                if (remembered === empty) {
                    val selectionState = fourth as MutableState<Any?>
                    remembered = StateActionLambda(7, selectionState)
                    composerImpl.m0(remembered)
                }
                val onSelect = remembered as Function1<*, *>
                composerImpl.s(false)
                // The flag argument shifts dirty's index bits three places, from the 0x30 range
                // into 0x380, and adds the fixed bits 0x6048. For dirty = 0x22 the shift gives
                // 0x110, masking leaves 0x100, and the result is 0x6148.
                CalendarDayCells.DayCell(
                    date, entries, index, width, onSelect, composerImpl,
                    ((dirtyIndex shl 3) and 0x380) or 0x6048,
                )
                composerImpl.s(false)
                return Unit
            }
            2 -> {
                val composer = p3 as Composer
                // Product list search screen. Each filter value comes from a fresh
                // filterInputValues() call on the current SearchState, and both radii fall back to
                // 5.0 when the filters or the radius are null. With null filters, fromPlace,
                // toPlace and selectedCommunities are all null as well.
                val fill = Modifier.fillMaxSize()
                val modifier = C0_2.a(fill, d0.b_2.e(composer).k)
                val stateHolder = second as State<Any?>
                val fromFilters = (stateHolder.value as SearchState).filterInputValues()
                val fromPlace = fromFilters?.fromPlace
                val fromRadiusFilters = (stateHolder.value as SearchState).filterInputValues()
                val fromRadius = fromRadiusFilters?.fromRadius ?: 5.0f
                val toFilters = (stateHolder.value as SearchState).filterInputValues()
                val toPlace = toFilters?.toPlace
                val toRadiusFilters = (stateHolder.value as SearchState).filterInputValues()
                val toRadius = toRadiusFilters?.toRadius ?: 5.0f
                val activity = first as RideSharingProductListActivity
                val clearViewModel = activity.viewModel
                // The three view-model references are rebuilt on every call from
                // activity.viewModel and are never cached. They name clearInput, updateRadius and
                // updateSelectedCommunities along with their JVM signatures.
                val clearInput = OneArgReference(
                    1, clearViewModel, RideSharingSearchViewModel::class.java, "clearInput",
                    "clearInput(Lcom/quavatra/android/fluidhub/ui/feature/ridesharing/ride_sharing_product_list/components/FilterFieldType;)V",
                    0, 3,
                )
                val radiusViewModel = activity.viewModel
                val updateRadius = TwoArgReference(
                    2, radiusViewModel, RideSharingSearchViewModel::class.java, "updateRadius",
                    "updateRadius(Lcom/quavatra/android/fluidhub/ui/feature/ridesharing/ride_sharing_product_list/components/FilterFieldType;F)V",
                    0, 6,
                )
                val communities = (stateHolder.value as SearchState).communities()
                val selectedFilters = (stateHolder.value as SearchState).filterInputValues()
                val selectedCommunities = selectedFilters?.communities
                val communitiesViewModel = activity.viewModel
                val updateSelectedCommunities = OneArgReference(
                    1, communitiesViewModel, RideSharingSearchViewModel::class.java, "updateSelectedCommunities",
                    "updateSelectedCommunities(Ljava/lang/String;)V", 0, 4,
                )
                val navController = fourth as NavHostController
                // ProductListAction 0 and 1 both capture activity and navController, and the
                // two-argument form takes them in the reverse order. LauncherCallback 20 binds the
                // launcher captured in third.
                val firstAction = ProductListAction(activity, navController, 0)
                val launcher = third as ActivityResultLauncher<*>
                val launcherCallback = LauncherCallback(20, activity, launcher)
                val secondAction = ProductListAction(activity, navController, 1)
                val navigationAction = ProductListAction(navController, activity)
                // The state holder from second is cast to MutableState for ProductListStateAction
                // 2. It must really be a MutableState, or this cast fails.
                val mutableState = stateHolder as MutableState<Any?>
                ProductListUi.ProductListScreen(
                    modifier, fromPlace, fromRadius, toPlace, toRadius, firstAction, launcherCallback, clearInput,
                    updateRadius, secondAction, navigationAction, communities, selectedCommunities,
                    updateSelectedCommunities, ProductListStateAction(activity, mutableState, 2), composer, 4160, 576,
                )
                return Unit
            }
            3 -> {
                val composer = p3 as Composer
                val navController = fourth as NavHostController
                // Unlock screen: back navigation is a popBackStack reference on the captured
                // controller.
                val popBackStack = NoArgReference(0, navController, NavHostController::class.java, "popBackStack", "popBackStack()Z", 8, 4)
                val otherArgument = second as String
                val activity = first as UnlockVehicleActivity
                val argument = third as String
                CommonScreens.UnlockScreen(ViewModelCallback(14, activity, argument, otherArgument), popBackStack, composer, 0)
                return Unit
            }
            4 -> {
                val composer = p3 as Composer
                val state = second as RouteUiState
                // Route list, which handles three cases: Loaded, Loading and any other state. Each
                // case opens its own c0 group with a distinct key and closes it with s(false)
                // before returning.
                if (state is Loaded) {
                    val composerImpl = composer as t_2
                    composerImpl.c0(123200261)
                    val primaryItems = state.primaryItems
                    val secondaryItems = state.secondaryItems
                    val isExpanded = state.isExpanded
                    composerImpl.c0(123208086)
                    val onPrimaryAction = third as Function1<*, *>
                    val primaryChanged = composerImpl.g(onPrimaryAction)
                    var rememberedPrimary = composerImpl.Q()
                    // Each of the three callbacks is rebuilt when g(...) on its source returns
                    // true or Q() gives the sentinel; otherwise the earlier wrapper is reused. The
                    // cast to OneArgReference means third must be exactly that type, not just any
                    // Function1.
                    if (primaryChanged || rememberedPrimary === empty) {
                        val reference = onPrimaryAction as OneArgReference
                        rememberedPrimary = RememberedCallback(10, reference)
                        composerImpl.m0(rememberedPrimary)
                    }
                    val primaryCallback = rememberedPrimary as Function1<*, *>
                    composerImpl.s(false)
                    composerImpl.c0(123210701)
                    val onSecondaryAction = fourth as Function1<*, *>
                    val secondaryChanged = composerImpl.g(onSecondaryAction)
                    var rememberedSecondary = composerImpl.Q()
                    if (secondaryChanged || rememberedSecondary === empty) {
                        // fourth must likewise be a OneArgReference, even though it is first cast
                        // to Function1.
                        val reference = onSecondaryAction as OneArgReference
                        rememberedSecondary = RememberedCallback(11, reference)
                        composerImpl.m0(rememberedSecondary)
                    }
                    val secondaryCallback = rememberedSecondary as Function1<*, *>
                    composerImpl.s(false)
                    composerImpl.c0(123213200)
                    // first is cast to Function0 and then to DismissAction, so it must be a
                    // DismissAction.
                    val onDismiss = first as Function0<*>
                    val dismissChanged = composerImpl.g(onDismiss)
                    var rememberedDismiss = composerImpl.Q()
                    if (dismissChanged || rememberedDismiss === empty) {
                        val dismissAction = onDismiss as DismissAction
                        rememberedDismiss = RememberedAction(dismissAction, 14)
                        composerImpl.m0(rememberedDismiss)
                    }
                    val dismissCallback = rememberedDismiss as Function0<*>
                    composerImpl.s(false)
                    // Items, the expand flag and the three cached callbacks are passed on, and the
                    // outer Loaded group is closed right after.
                    RouteList.RouteListContent(
                        primaryItems, secondaryItems, isExpanded, primaryCallback, secondaryCallback, dismissCallback,
                        composerImpl, 72,
                    )
                    composerImpl.s(false)
                } else if (state is Loading) {
                    // Loading: a full-width column node is built by hand, setting the measure
                    // policy, locals, key hash and modifier in that order. A
                    // CircularProgressIndicator padded by 36 is its only child.
                    val composerImpl = composer as t_2
                    composerImpl.c0(123216945)
                    val modifierCompanion = Modifier.a
                    val modifier = modifierCompanion.fillMaxWidth(1.0f)
                    val alignment = Alignment.f0
                    val measurePolicy = columnMeasurePolicy(Arrangement.c, alignment, composerImpl, 48)
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composerImpl.materialize(modifier)
                    val nodeFactory = n1.j_2.b
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                    }
                    composerImpl.g0()
                    // O chooses between m(nodeFactory) and p0() before any property of the node is
                    // set.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    // The key hash is written only when O is true or Q() differs from it, so an
                    // unchanged key on a later pass is left alone.
                    if (composerImpl.O || composerImpl.Q() != keyHash) {
                        N_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
                    CircularProgressIndicator(
                        modifierCompanion.padding(0.0f, 36f, 1),
                        0L, 0.0f, composerImpl, 6, 6,
                    )
                    composerImpl.s(true)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as t_2
                    // Any other route state draws nothing but still opens and closes its c0 group.
                    composerImpl.c0(-474920591)
                    composerImpl.s(false)
                }
                return Unit
            }
            5 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as t_2
                // List entry item. The flag and skip logic match variant 1.
                val scopeDirty = if ((6 and changed) == 0) {
                    changed or (if (!composerImpl.g(itemScope)) 2 else 4)
                } else {
                    changed
                }
                val dirty = if ((0x30 and changed) == 0) {
                    scopeDirty or (if (composerImpl.e(index)) 32 else 16)
                } else {
                    scopeDirty
                }
                if ((dirty and 0x93) == 146) {
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // The entry at index in first gets a primary action from third and a secondary one
                // from fourth, both bound to that entry. second is passed through as a
                // two-argument function.
                val entry = (first as List<*>)[index] as ListEntry
                composerImpl.c0(-746756021)
                val onClick = third as Function1<*, *>
                val clickAction = EntryAction(onClick, entry, 0)
                val onSecondaryClick = fourth as Function1<*, *>
                EntryViews.EntryRow(
                    entry, clickAction, EntryAction(onSecondaryClick, entry, 1), second as Function2<*, *, *>,
                    composerImpl, 8,
                )
                composerImpl.s(false)
                return Unit
            }
            6 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as t_2
                val scopeDirty = if ((6 and changed) == 0) {
                    changed or (if (!composerImpl.g(itemScope)) 2 else 4)
                } else {
                    changed
                }
                val dirty = if ((0x30 and changed) == 0) {
                    scopeDirty or (if (composerImpl.e(index)) 32 else 16)
                } else {
                    scopeDirty
                }
                if ((dirty and 0x93) == 146) {
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Location card. The distance runs from the current location in second to the
                // item's coordinates, converted to a point first.
                val location = (first as List<*>)[index] as LocationItem
                composerImpl.c0(-1594981147)
                val point = GeoConversions.toGeoPoint(location.coordinates)
                val distance = DistanceCalculator.distanceTo(second as CurrentLocation, point)
                // Here fourth is the click handler and third is the LocationListViewModel whose
                // onContextMenuClicked backs the menu. Variant 7 uses these two slots the other
                // way round.
                val onClick = fourth as Function1<*, *>
                val clickAction = LocationAction(onClick, location, 0)
                val viewModel = third as LocationListViewModel
                LocationViews.LocationCard(
                    location, distance, clickAction,
                    MenuReference(
                        1, viewModel, LocationListViewModel::class.java, "onContextMenuClicked",
                        "onContextMenuClicked(Lcom/quavatra/android/fluidhub/ui/feature/location/model/LocationOverview;)V",
                        0, 3,
                    ),
                    composerImpl, 8,
                )
                composerImpl.s(false)
                return Unit
            }
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as t_2
                val scopeDirty = if ((6 and changed) == 0) {
                    changed or (if (!composerImpl.g(itemScope)) 2 else 4)
                } else {
                    changed
                }
                val dirty = if ((0x30 and changed) == 0) {
                    scopeDirty or (if (composerImpl.e(index)) 32 else 16)
                } else {
                    scopeDirty
                }
                if ((dirty and 0x93) == 146) {
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Same card as variant 6, but the click handler comes from third, the
                // LocationAction index is 1, and the menu is MenuAction 18 over fourth, bound to
                // this location.
                val location = (first as List<*>)[index] as LocationItem
                composerImpl.c0(-2087439863)
                val point = GeoConversions.toGeoPoint(location.coordinates)
                val distance = DistanceCalculator.distanceTo(second as CurrentLocation, point)
                val onClick = third as Function1<*, *>
                val clickAction = LocationAction(onClick, location, 1)
                val onMenuClick = fourth as Function1<*, *>
                LocationViews.LocationCard(location, distance, clickAction, MenuAction(18, onMenuClick, location), composerImpl, 8)
                composerImpl.s(false)
                return Unit
            }
            8 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val composerImpl = composer as t_2
                val scopeDirty = if ((6 and changed) == 0) {
                    changed or (if (!composerImpl.g(itemScope)) 2 else 4)
                } else {
                    changed
                }
                val dirty = if ((0x30 and changed) == 0) {
                    scopeDirty or (if (composerImpl.e(index)) 32 else 16)
                } else {
                    scopeDirty
                }
                if ((dirty and 0x93) == 146) {
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // Location row: the row's item comes from first, but the divider check below uses
                // the size of the list in third.
                val location = (first as List<*>)[index] as LocationItem
                composerImpl.c0(-2086223485)
                val point = GeoConversions.toGeoPoint(location.coordinates)
                val distance = DistanceCalculator.distanceTo(second as CurrentLocation, point)
                val onClick = fourth as Function1<*, *>
                ScreenComposables.LocationRow(location, distance, LocationAction(onClick, location, 2), composerImpl, 8)
                // Example: if third holds three items, lastIndex is 2, so rows 0 and 1 get a
                // divider and row 2 does not. If third is empty, lastIndex is -1 and every row
                // gets one.
                composerImpl.c0(-205833673)
                // No divider after the last item.
                if (index != (third as List<*>).lastIndex) {
                    CommonScreens.ItemDivider(0, composerImpl)
                }
                composerImpl.s(false)
                composerImpl.s(false)
                return Unit
            }
            9 -> {
                // Image gallery. The start index is cached and recomputed only when
                // g(backStackEntry) returns true or Q() gives the sentinel.
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val composerImpl = composer as t_2
                composerImpl.c0(-810784044)
                val entryChanged = composerImpl.g(backStackEntry)
                var remembered = composerImpl.Q()
                val initialIndex = second as Int?
                if (entryChanged || remembered === empty) {
                    // A non-negative index passed in wins over the navigation argument.
                    val startIndex = if (initialIndex != null && initialIndex >= 0) {
                        initialIndex
                    } else {
                        // Example: an initialIndex of null or -1 falls back to the entry's "index"
                        // argument. A null bundle gives 0, and getInt also returns 0 when the key
                        // is absent.
                        val bundle: BaseBundle? = backStackEntry.a()
                        bundle?.getInt("index") ?: 0
                    }
                    remembered = startIndex
                    composerImpl.m0(remembered)
                }
                val selectedIndex = (remembered as Number).toInt()
                composerImpl.s(false)
                val navController = fourth as NavHostController
                val activity = third as ImageGalleryActivity
                // onBack receives the original initialIndex, which may be null or negative, not
                // the resolved selectedIndex.
                val onBack = ViewModelCallback(19, initialIndex, navController, activity)
                // first must be an ArrayList; any other List fails this cast.
                LocationViews.ImageGallery(selectedIndex, first as ArrayList<*>, onBack, composerImpl, 64)
                return Unit
            }
            10 -> {
                val composer = p3 as Composer
                // Auth screen. second must be a MutableState, because it is cast to one.
                // AuthAction 0 goes to d.f_2.b before any UI state is read.
                val navigationState = (second as State<Any?>) as MutableState<Any?>
                val activity = first as UnauthenticatedActivity
                val navController = fourth as NavHostController
                d.f_2.b(false, AuthAction(activity, navController, navigationState, 0), composer, 0, 1)
                val stateHolder = third as State<Any?>
                val options = (stateHolder.value as AuthUiState).options()
                val selectedOptionId = (stateHolder.value as AuthUiState).selectedOptionId()
                val composerImpl = composer as t_2
                composerImpl.c0(1934038894)
                // The selected option is searched again only when g(...) reports a change in the
                // options list or in the selected id.
                val changed = composerImpl.g(options) or composerImpl.g(selectedOptionId)
                var remembered = composerImpl.Q()
                if (changed || remembered === empty) {
                    var found: Any? = null
                    // Linear scan that picks the first option whose id equals the selected id.
                    // With ids 1, 2, 2 and selected id 2, the first 2 is chosen. With no match or
                    // an empty list, null is stored and passed on.
                    for (option in (stateHolder.value as AuthUiState).options()) {
                        if ((option as SelectableOption).id == (stateHolder.value as AuthUiState).selectedOptionId()) {
                            found = option
                            break
                        }
                    }
                    remembered = found as SelectableOption?
                    composerImpl.m0(remembered)
                }
                val selectedOption = remembered as SelectableOption?
                composerImpl.s(false)
                val message = (stateHolder.value as AuthUiState).message()
                val entries = (stateHolder.value as AuthUiState).entries()
                val uiState = stateHolder as MutableState<Any?>
                // The final call gets the message, the selected option and the entries, plus
                // AuthCallback 4 over the UI state and AuthAction 1 over the navigation state.
                app.repository.E_2.l(
                    message, selectedOption, entries, AuthCallback(4, activity, navController, uiState),
                    AuthAction(activity, navController, navigationState, 1), composerImpl, 197184,
                )
                return Unit
            }
            else -> {
                val composer = p3 as Composer
                val stateHolder = second as State<Any?>
                // Create-ride screen, used for every variant without its own branch. ActiveRide
                // renders the form, CreateRideStates.LOADING calls Ae.a_2.i with a full-size
                // modifier, and any other state leaves an empty group.
                val value = stateHolder.value as CreateRideState
                if (value is ActiveRide) {
                    val composerImpl = composer as t_2
                    composerImpl.c0(1102355087)
                    val origin = (stateHolder.value as CreateRideState).origin()
                    // A missing origin, destination or message becomes an empty string, so the
                    // form never receives null for these three.
                    val originName = origin?.name ?: ""
                    val destination = (stateHolder.value as CreateRideState).destination()
                    val destinationName = destination?.name ?: ""
                    val message = (stateHolder.value as CreateRideState).message() ?: ""
                    val communities = (stateHolder.value as CreateRideState).communities()
                    val classification = (stateHolder.value as CreateRideState).classification()
                    val activity = first as CreateRideActivity
                    // Back uses the activity's onBackPressed. Each of the other references reads
                    // activity.viewModel afresh and names switchLocations, updateMessage,
                    // onCommunityClicked or onCategorySelected.
                    val onBackPressed = ActivityReference(
                        0, activity, CreateRideActivity::class.java, "onBackPressed", "onBackPressed()V", 0, 9,
                    )
                    val switchViewModel = activity.viewModel
                    val switchLocations = ActivityReference(
                        0, switchViewModel, RideSharingViewModel::class.java, "switchLocations", "switchLocations()V", 0, 10,
                    )
                    val messageViewModel = activity.viewModel
                    val updateMessage = CreateRideReference(
                        1, messageViewModel, RideSharingViewModel::class.java, "updateMessage",
                        "updateMessage(Ljava/lang/String;)V", 0, 0,
                    )
                    val communityViewModel = activity.viewModel
                    val onCommunityClicked = CreateRideReference(
                        1, communityViewModel, RideSharingViewModel::class.java, "onCommunityClicked",
                        "onCommunityClicked(Ljava/lang/String;)V", 0, 1,
                    )
                    val categoryViewModel = activity.viewModel
                    val onCategorySelected = CreateRideReference(
                        1, categoryViewModel, RideSharingViewModel::class.java, "onCategorySelected",
                        "onCategorySelected(Lcom/quavatra/biz/api/msc/model/TripClassification;)V", 0, 2,
                    )
                    val navController = fourth as NavHostController
                    // NavigationLambda 12 wraps the controller from fourth, and LaunchAction 22
                    // binds the launcher captured in third.
                    val navigate = NavigationLambda(navController, 12)
                    val launcher = third as ActivityResultLauncher<*>
                    d.f_2.a(
                        originName, destinationName, message, communities, classification, onBackPressed, navigate,
                        switchLocations, LaunchAction(22, activity, launcher), updateMessage, onCommunityClicked,
                        onCategorySelected, composerImpl, 4096, 0,
                    )
                    composerImpl.s(false)
                } else if (value == CreateRideStates.LOADING) {
                    val composerImpl = composer as t_2
                    composerImpl.c0(1103830036)
                    Ae.a_2.i(Modifier.fillMaxSize(), null, composerImpl, 6, 2)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.c0(1103970187)
                    composerImpl.s(false)
                }
                return Unit
            }
        }
    }
}
