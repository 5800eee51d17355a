/*
 * Renders one of many screen or list-item bodies through a single four-argument function object,
 * choosing the body by caseIndex. Each value from 0 to 15 has its own branch, and any other value
 * renders a timetable row. The three captured values are fixed at construction and cast in each
 * branch to the activity, NavHostController, state, list or callback that branch needs, so a
 * caller must pair each caseIndex with captures of matching types or a ClassCastException follows.
 * On invoke, p3 is always used as the Composer; lazy-list item branches read p1 as the item scope,
 * p2 as the item index and p4 as change flags, while navigation branches read p2 as a
 * NavBackStackEntry. Several branches hand a captured MutableState to the callbacks they build, so
 * those callbacks and the screen work on the same state object.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.auth.unauthenticated.EmptyAction
import authflow.LoadProviderEffect
import authflow.LoadSessionEffect
import authflow.StateHolder
import app.booking.ui3.EditableBookingCustomer
import app.booking10.BookingCreationViewState
import callback.HostCallback
import callback.StateUpdateCallback
import com.quavatra.android.fluidhub.common.config.Type
import com.quavatra.android.fluidhub.ui.galsalia.GalsaLiaHostActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.quavatra.biz.api.msc.model.NewsCategory
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsEntry
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductBase
import com.quavatra.biz.api.msc.model.Timetable
import components.BookingCustomerEditor
import components.IdentityProviderList
import content.EntryContentLambda
import dateformat.formatMonth
import app.location.ActionDispatcher
import distance.DistanceInfoItem
import distanceinfo.showDistanceInfo
import gallery.DetailDialog
import handler.DistanceItemAction
import app.ui.handlers.ActionHandler
import identity.IdentityProvider
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import listitem.BookClickCallback
import loading.LoadingIndicator
import monitor.searchScreen
import navcallback.ActivityNavCallback
import newscategory.CategoryItem
import app.news.model.NewsChannelItem
import newsfeed.NewsFeedState
import newsfeeditem.NewsFeedEntryItem
import newslist.ContentType
import newslist.NewsItem
import app.ridesharing2.ActionSheetHost
import app.ridesharing2.RideRole
import productcard.renderProductCard
import productlist.OfferSheetDialogs
import productlist.OfferSheetSlots
import productlist.OfferSheetStatusSlots
import productlist.ProductListCallback
import productlist.ProductListFilter
import productlist.ProductListState
import app.auth.flow.RegistrationScreen
import registration.RegistrationCallback
import ridelist.RideListScreen
import app.ui.lifecycle2.NavigationRoute
import screens.ContentScreen
import state.isEmpty
import theme.ThemeTypography
import timetable.TimetableCard
import ui.ProvideLocalsContent
import ui.RideSharingOfferCard
import app.state3.RestrictedEmailPatternState
import app.state3.ViewState
import units.DistanceUnitConfig

/**
 * Holds a branch selector and three untyped captures; Lambda(4) declares an arity of four,
 * matching the Function4 invoke below. Nothing checks caseIndex or the capture types ahead of
 * time, so a mismatch shows up only as a cast failure when that branch runs.
 */
class ScreenLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
) : Lambda(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * The argument order differs from the stored order: the NavHostController passed third is
     * stored as capturedSecond, and the value passed second is stored as capturedThird. Branches
     * 0, 1 and 3 rely on this because they cast capturedSecond to NavHostController.
     */
    constructor(first: Any?, third: Any?, navController: NavHostController, case: Int) :
            this(case, first, navController, third)

    /**
     * Dispatches on caseIndex. Every branch casts p3 to Composer, and most also cast it to B0.t_2
     * for the calls they make on it, so the composer passed in must be of that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Compared by identity with the result of Q() in branches 6, 9, 10 and 13. A match means
        // nothing is stored yet, so the branch builds a value and passes it to m0.
        val empty = Composer.a
        when (caseIndex) {
            // Wraps MainContentLambda, built from the padding, controller and MainActivity
            // captures, in a keyed composable lambda that ThemeTypography receives as its content.
            0 -> {
                val composer = p3 as Composer
                val padding = capturedFirst as PaddingValues
                val navController = capturedSecond as NavHostController
                val activity = capturedThird as MainActivity
                ThemeTypography(
                    rememberComposableLambda(680107571, composer, MainContentLambda(padding, navController, activity)),
                    composer,
                    6,
                )
            }

            1 -> {
                val composer = p3 as Composer
                val activity = capturedThird as GalsaLiaHostActivity
                val navController = capturedSecond as NavHostController
                // HostCallback and NavigationRoute both wrap the captured controller, and the
                // callback also gets the host activity; capturedFirst is passed through as a
                // nullable String.
                val onBack = HostCallback(18, navController, activity)
                val route = NavigationRoute(navController, 3)
                searchScreen(
                    null,
                    capturedFirst as String?,
                    onBack,
                    route,
                    composer,
                    0,
                )
            }

            2 -> {
                val composer = p3 as Composer
                val activity = capturedFirst as RideSharingProductListActivity
                // Collects the view model's products into LazyPagingItems bound to this composer.
                // This must run during composition, which the Composer passed as p3 provides.
                val products = activity.viewModel.products.collectAsLazyPagingItems(composer)
                val modifier = layout.C0_2.a(Modifier.fillMaxSize(), d0.b_2.e(composer).k)
                val state = capturedThird as State<Any?>
                // The state is read once here, and RideListScreen receives that value. The two
                // ProductListCallback instances below receive the state object itself instead.
                val value = state.value as ProductListState
                val onFilter = ProductListFilter(activity, 0)
                val route = NavigationRoute(capturedSecond as NavHostController, 5)
                // filterViewModel and refreshViewModel are the same object. The two bound
                // references below differ only in the method they point at.
                val filterViewModel = activity.viewModel
                val refreshViewModel = activity.viewModel
                // The same state object is used as a State<Any?> above and as a MutableState<Any?> here, so it must
                // satisfy both casts.
                val mutableState = state as MutableState<Any?>
                RideListScreen(
                    modifier,
                    value,
                    products,
                    onFilter,
                    route,
                    filterViewModel::onFilterChipClicked,
                    refreshViewModel::refresh,
                    ProductListCallback(activity, mutableState, 0),
                    ProductListCallback(mutableState, activity),
                    ProductListFilter(activity, 1),
                    composer,
                    576,
                )
            }

            3 -> {
                val composer = p3 as Composer
                val navBackStackEntry = p2 as NavBackStackEntry
                val bundle = navBackStackEntry.a()
                val fallbackId = capturedFirst as String?
                val offerId = bundle?.getString("id") ?: fallbackId
                val navController = capturedSecond as NavHostController
                if (offerId != null) {
                    val role = RideRole.PASSENGER
                    val origin = capturedThird as RideSharingProductListActivity
                    val viewModel = origin.viewModel
                    ActionSheetHost.showActionSheet(
                        offerId,
                        role,
                        null,
                        B0.s_2(11, fallbackId, navController, origin),
                        viewModel::sendRequest,
                        OfferSheetSlots.header,
                        OfferSheetSlots.details,
                        OfferSheetSlots.actions,
                        OfferSheetStatusSlots.loading,
                        OfferSheetStatusSlots.error,
                        OfferSheetDialogs.confirmDialog,
                        OfferSheetSlots.emptyState,
                        composer,
                        920322096,
                        54,
                    )
                } else {
                    // With no id from either source, no sheet is shown and q() is called on the
                    // controller instead.
                    navController.q()
                }
            }

            4 -> {
                // p2 carries this item's index, and p4 carries the incoming change flags.
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // The index is checked through e() only when bits 0x70 of changed are clear. A
                // true result adds 32 and a false result adds 16. Example: changed 0 with e false
                // gives dirty 16.
                if ((changed and 0x70) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                // Nothing changed: skip the item
                if ((dirty and 0x2d1) == 144) {
                    // Reached only when dirty masked by 0x2d1 is exactly 144, meaning bits 16 and
                    // 128 are set and the other masked bits are clear. Changed 128 with e false
                    // gives 144 and enters here; changed 0 gives 16 and does not. G() then decides
                    // whether V() is called and the branch returns without drawing.
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val listState = capturedFirst as LazyPagingItems
                // A null result for this index draws nothing, not even a month header.
                val product = listState.b(intValue) as Product?
                if (product != null) {
                    val impl = composer as B0.t_2
                    // This c0 is matched by the s(false) after the header block. The labelled run
                    // lets the month check leave early without skipping that s(false).
                    impl.c0(-515676490)
                    // A month header is shown above the first item and wherever the departure month changes
                    run header@{
                        if (intValue != 0) {
                            // Only monthValue is compared, and null counts as a value on either
                            // side. A null previous month and a null current month match, so no
                            // header is drawn; a null previous month and a current month of 6
                            // produce a header. Example: months 5, 5, 6 at indices 3, 4, 5 put a
                            // header above index 5 only.
                            val prevProduct = listState.b(intValue - 1) as Product?
                            val prevMonth = prevProduct?.rideSharingDetails?.offer?.departureTime?.monthValue
                            val month = product.rideSharingDetails?.offer?.departureTime?.monthValue
                            if (prevMonth == month) {
                                return@header
                            }
                        }
                        val departure = product.rideSharingDetails?.offer?.departureTime
                        // A product without a departure time gets no header, even when its month
                        // differs from the previous item's.
                        if (departure != null) {
                            // Top padding is 12 above the header at index 0 and 16 above later
                            // headers, with 8 below each header.
                            val modifier = Modifier.a.padding(
                                0f,
                                if (intValue != 0) 16f else 12f,
                                0f,
                                8f,
                                5,
                            )
                            Text(
                                formatMonth(departure), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, (impl.l(LocalTypography) as Typography).f, impl, 0, 0, 65532,
                            )
                        }
                    }
                    impl.s(false)
                    val offer = product.rideSharingDetails?.offer
                    val driver = product.rideSharingDetails?.driver
                    val origin = product.origin
                    val destination = product.destination
                    val communityTspIds = product.rideSharingDetails?.communityTspIds
                    // Communities come from the captured ProductListState rather than from the
                    // product, so every card in the list receives the same communities.
                    val communities = (capturedSecond as ProductListState).communities
                    val route = capturedThird as NavigationRoute
                    // The book-click callback closes over the captured route and this product, so
                    // each card's click targets its own product.
                    RideSharingOfferCard(
                        offer,
                        driver,
                        origin,
                        destination,
                        communityTspIds,
                        communities,
                        true,
                        BookClickCallback(route, product, 0),
                        impl,
                        1872456,
                        0,
                    )
                }
            }

            5 -> {
                val scope = p1 as AnimatedContentScope
                var entry: NavBackStackEntry? = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // When the captured MutableState is not empty, the incoming entry is replaced by
                // the last equal element of the captured entry list. If the list holds no equal
                // element, entry becomes null and nothing is drawn.
                if (!isEmpty(capturedSecond as MutableState<Any?>)) {
                    val entries = (capturedThird as State<Any?>).value as List<*>
                    val current = entry
                    entry = entries.lastOrNull { current == it } as NavBackStackEntry?
                }
                if (entry != null) {
                    // EntryContentLambda receives the resolved entry and the AnimatedContentScope
                    // from p1, wrapped under a fixed key before ProvideLocalsContent receives it
                    // along with capturedFirst.
                    val content = rememberComposableLambda(-1263531443, composer, EntryContentLambda(23, entry, scope))
                    ProvideLocalsContent(
                        entry,
                        capturedFirst as L0.h_2,
                        content,
                        composer,
                        384,
                    )
                }
            }

            6 -> {
                val composer = p3 as Composer
                val impl = composer as B0.t_2
                impl.c0(-810802259)
                val activity = capturedThird as ImageGalleryActivity
                // The onBackPressed reference is rebuilt when g(activity) returns true or when
                // nothing is stored yet. It is then stored through m0 for later passes.
                val changed = impl.g(activity)
                var onBack = impl.Q()
                if (changed || onBack === empty) {
                    onBack = activity::onBackPressed
                    impl.m0(onBack)
                }
                // The stored value is cast first to KFunction and then to () -> Unit for
                // DetailDialog, so it must be the bound onBackPressed reference stored above.
                val function = onBack as KFunction<*>
                impl.s(false)
                val navController = capturedSecond as NavHostController
                // capturedFirst is cast to ArrayList, so this capture must be an ArrayList, not
                // just any List.
                DetailDialog(
                    capturedFirst as ArrayList<*>,
                    function as () -> Unit,
                    NavigationRoute(navController, 6),
                    impl,
                    8,
                )
            }

            7 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                // Scope and index flags are filled in separately. If bits 6 of changed are clear,
                // g(scope) adds 4 when true and 2 when false. If bits 0x30 are clear, e(intValue)
                // adds 32 or 16.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                // The early return is considered only when dirty masked by 0x93 equals 146,
                // meaning bits 2, 16 and 128 are set and bit 1 is clear. Example: changed 128 with
                // g false and e false gives 146 and qualifies; with g true it gives 148, which
                // masks to 144, so the item is drawn.
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                // The index is applied directly to capturedFirst, so an index past the end of the
                // list throws instead of being skipped.
                val productBase = (capturedFirst as List<*>)[intValue] as ProductBase
                val impl = composer as B0.t_2
                impl.c0(-2004266223)
                // Both click handlers come from the captures, so capturedSecond and capturedThird
                // must each accept a ProductBase.
                renderProductCard(
                    productBase,
                    capturedSecond as Function1<ProductBase, Unit>,
                    capturedThird as Function1<ProductBase, Unit>,
                    impl,
                    8,
                    0,
                )
                impl.s(false)
            }

            // Uses the same flag and skip steps as branch 7, applied to a captured list of
            // DistanceInfoItem entries.
            8 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val item = (capturedFirst as List<*>)[intValue] as DistanceInfoItem
                val impl = composer as B0.t_2
                impl.c0(407255382)
                // The unit config (third capture) and the item action (second capture) are passed
                // unchanged to every row.
                val config = capturedThird as DistanceUnitConfig
                showDistanceInfo(
                    item,
                    capturedSecond as DistanceItemAction,
                    config,
                    impl,
                    520,
                )
                impl.s(false)
            }

            9 -> {
                val composer = p3 as Composer
                val state = capturedThird as State<Any?>
                // items comes from the current ViewState. The filtered list below is rebuilt only
                // when g(items) returns true or when nothing is stored yet.
                val items = (state.value as ViewState).items
                val impl = composer as B0.t_2
                impl.c0(1933887521)
                val changed = impl.g(items)
                var remembered = impl.Q()
                if (changed || remembered === empty) {
                    val filtered = ArrayList<Any?>()
                    remembered = filtered
                    for (item in items as Iterable<*>) {
                        val provider = item as IdentityProvider
                        // Only providers that are enabled and of Type.General are kept. An empty
                        // items collection yields an empty list, which is still stored.
                        if (provider.enabled && provider.type == Type.General) {
                            filtered.add(item)
                        }
                    }
                    impl.m0(remembered)
                }
                val list = remembered as List<*>
                impl.s(false)
                val host = capturedFirst as UnauthenticatedActivity
                // LaunchedEffect keyed on Unit starts LoadSessionEffect when this branch enters
                // composition and does not restart it on later passes.
                LaunchedEffect(impl, Unit, LoadSessionEffect(host, null))
                val loading = (state.value as ViewState).loading
                val viewModel = host.viewModel
                // IdentityProviderList receives the filtered list, not items. Its callbacks all
                // close over the captured UnauthenticatedActivity, and one also closes over the
                // controller.
                IdentityProviderList(
                    loading,
                    list,
                    ActivityNavCallback(13, host, capturedSecond as NavHostController),
                    app.lambda.P0_2(host, 18),
                    X.W_2(host, 21),
                    viewModel::onContinueAsGuestClick,
                    impl,
                    64,
                )
            }

            10 -> {
                val composer = p3 as Composer
                val impl = composer as B0.t_2
                impl.c0(1934095707)
                // A MutableState holding null is created only when Q() returns the sentinel, and
                // it is reused on later passes.
                var remembered = impl.Q()
                if (remembered === empty) {
                    remembered = mutableStateOf(null, structuralEqualityPolicy())
                    impl.m0(remembered)
                }
                val sessionIdState = remembered as MutableState<Any?>
                impl.s(false)
                val navController = capturedSecond as NavHostController
                val host = capturedThird as UnauthenticatedActivity
                val sessionId = capturedFirst as String?
                LaunchedEffect(impl, Unit, LoadProviderEffect(host, sessionId, navController, sessionIdState, null))
                // While the state holds null, a loading indicator is drawn. Once it holds an
                // IdentityProvider, the content screen is shown instead.
                if (sessionIdState.value as IdentityProvider? == null) {
                    impl.c0(1934111685)
                    LoadingIndicator(null, 0, impl, 0, 3)
                    impl.s(false)
                } else {
                    impl.c0(-171978289)
                    val sessionState = (sessionIdState.value as IdentityProvider?)!!
                    val providers = com.google.firebase.messaging.e_2.V(sessionState)
                    // Once a provider is present, sessionId must not be null, because this !!
                    // throws for a null capture.
                    val id = sessionId!!
                    val provider = (sessionIdState.value as IdentityProvider?)!!
                    // The pattern state is built from the list derived from the loaded provider,
                    // the non-null id, the provider itself and false as its second argument.
                    val editEmailState = RestrictedEmailPatternState(providers, false, id, provider, null)
                    val action = EmptyAction
                    val viewModel = host.viewModel
                    // updatePassword on the host's view model is bound as a handler, and B0.s_2
                    // receives the host, the id and the same state object created above.
                    ContentScreen(
                        editEmailState,
                        true,
                        null,
                        action,
                        viewModel::updatePassword,
                        B0.s_2(21, host, id, sessionIdState),
                        StateHolder.Idle,
                        impl,
                        1576376,
                        0,
                    )
                    impl.s(false)
                }
            }

            // Uses the same flag and skip steps as branch 7. Each row gets its NewsEntry and a
            // ContentType built from the captured dispatcher and NewsItem.
            11 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val newsEntry = (capturedFirst as List<*>)[intValue] as NewsEntry
                val impl = composer as B0.t_2
                impl.c0(-1468668480)
                val newsItem = capturedThird as NewsItem
                val dispatcher = capturedSecond as ActionDispatcher
                com.google.android.gms.common.api.internal.A_2.g(
                    newsEntry,
                    ContentType(dispatcher, newsItem),
                    impl,
                    8,
                )
                impl.s(false)
            }

            12 -> {
                val composer = p3 as Composer
                val activity = capturedFirst as RegistrationActivity
                val viewModel = RegistrationActivity.getViewModel(activity)
                val sessionId = capturedSecond as String?
                val isGuestUser = sessionId == null
                val onBackClick = if (sessionId != null) null else RegistrationCallback(activity, 6)
                val handler = ActionHandler(activity, 10)
                // capturedThird is passed as the first, nullable String argument, ahead of
                // sessionId.
                RegistrationScreen.Content(
                    capturedThird as String?,
                    sessionId,
                    isGuestUser,
                    onBackClick,
                    viewModel,
                    handler,
                    composer,
                    32768,
                )
            }

            13 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val customerState = (capturedFirst as List<*>)[intValue] as EditableBookingCustomer
                val impl = composer as B0.t_2
                impl.c0(1074758476)
                val state = capturedSecond as BookingCreationViewState
                // The requirement list falls back to an empty list when any link from product to
                // passengers is null, while the per-passenger limit stays null in that case.
                val supportedRequirements = state
                    .product
                    ?.product
                    ?.selection
                    ?.passengers
                    ?.supportedRequirements ?: emptyList()
                // Index 0 gets no remove button, so the first customer cannot be removed from this
                // editor; every later index can be.
                val showRemoveButton = intValue > 0
                val perPassengerLimit =
                    state.product?.product?.selection?.passengers?.requirementsPerPassengerLimit
                // This c0 nests inside the one above. The s(false) after the two callbacks closes
                // it, and the final s(false) closes the outer one.
                impl.c0(-1212246899)
                // Both callbacks are built only when nothing is stored yet, with no key. They
                // therefore keep the customersState captured when they were first created, and
                // StateUpdateCallback variants 27 and 28 both receive that same state.
                var update = impl.Q()
                val customersState = capturedThird as MutableState<Any?>
                if (update === empty) {
                    update = StateUpdateCallback(27, customersState)
                    impl.m0(update)
                }
                val setCustomerState = update as (EditableBookingCustomer) -> Unit
                var remove = o0.f_2.e(-1212228233, impl, false)
                if (remove === empty) {
                    remove = StateUpdateCallback(28, customersState)
                    impl.m0(remove)
                }
                val removeCustomer = remove as (EditableBookingCustomer) -> Unit
                impl.s(false)
                BookingCustomerEditor(
                    customerState,
                    supportedRequirements,
                    setCustomerState,
                    removeCustomer,
                    showRemoveButton,
                    perPassengerLimit,
                    impl,
                    3528,
                )
                impl.s(false)
            }

            // Uses the same flag and skip steps as branch 7. capturedSecond may be null and is
            // passed as the NewsChannel? to every category row.
            14 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val newsCategory = (capturedFirst as List<*>)[intValue] as NewsCategory
                val impl = composer as B0.t_2
                impl.c0(-1918595246)
                val dispatcher = capturedThird as ActionDispatcher
                CategoryItem(
                    newsCategory,
                    capturedSecond as NewsChannel?,
                    dispatcher,
                    impl,
                    72,
                )
                impl.s(false)
            }

            15 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val newsFeedEntry = (capturedFirst as List<*>)[intValue] as NewsFeedEntry
                val impl = composer as B0.t_2
                impl.c0(-1916881008)
                val feedState = capturedSecond as NewsFeedState
                // The feed state's identifier is passed as channelId to every row.
                val channelId = feedState.identifier
                val dispatcher = capturedThird as ActionDispatcher
                // Each row's click handler closes over the captured dispatcher and that row's own
                // entry.
                val onClick = app.dispatch9.X_2(12, dispatcher, newsFeedEntry)
                // The channel for a row is the first NewsChannelItem in feedState.channels whose
                // channel id equals the entry's channelId. Elements of other types are ignored,
                // and no match passes a null channel.
                val channelItem =
                    (feedState.channels as Iterable<*>).filterIsInstance<NewsChannelItem>()
                        .find { it.channel.id == newsFeedEntry.channelId }
                NewsFeedEntryItem(
                    newsFeedEntry,
                    channelId,
                    onClick,
                    channelItem?.channel,
                    impl,
                    4104,
                )
                impl.s(false)
            }

            else -> {
                // Any caseIndex outside 0 to 15 reaches this branch, which renders a timetable row
                // using the same flag and skip steps as branch 7.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val intValue = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as B0.t_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as B0.t_2).e(intValue)) 32 else 16)
                }
                if ((dirty and 0x93) == 146) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return
                    }
                }
                val timetable = (capturedFirst as List<*>)[intValue] as Timetable
                val impl = composer as B0.t_2
                impl.c0(1035295904)
                // The entries are derived from the timetable's own entries together with its
                // transit service.
                val entries = com.google.firebase.messaging.e_2.a0(
                    timetable.timetableEntries,
                    timetable.transitService,
                )
                val shownEntries = lj.m_2.n1(entries, 2)
                val title = capturedSecond as String?
                val onClick = capturedThird as Function1<Any?, Unit>
                // TimetableCard displays the reduced shownEntries. The click callback built by
                // n1.c0_2 closes over the title, the full entries list and the captured handler.
                TimetableCard(shownEntries, n1.c0_2(10, title, entries, onClick), impl, 8)
                impl.s(false)
            }
        }
    }
}
