/*
 * Builds navigation graph contents for one of two flows, chosen by which secondary constructor
 * created the builder. Both secondary constructors funnel into the private primary one, which
 * stores loosely typed fields plus a kind tag. invoke then calls the matching graph method. That
 * method casts the fields back to the types that constructor accepted and registers one composable
 * destination per route. Each destination's content object is created once while the graph is
 * built and reused by its lambda, which passes the animation scope and back stack entry along.
 */
package app.torretix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.address.ListScreenContent
import app.booking.DatePickerSelectionLambda
import app.navigation.args.NavArgConfigurator
import app.situation.NavControllerContent
import app.ui.LazyItemContent
import app.damage.report.DamagePhoto as LoadedProductListState
import app.ui.model.ProductSelectionViewState
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage

// kind 0 builds the damage report graph, any other kind the main graph
class AppNavHostBuilder private constructor(
    val kind: Int,
    val firstArg: Any?,
    val viewModel: Any?,
    val state: Any?,
    val onCancel: () -> Unit,
    val onBack: () -> Unit,
    val navController: NavHostController,
    val onDetail: () -> Unit,
    val onLocation: Any?,
    val onAddress: Any?,
    val onLoad: Any?,
    val supportNumber: Any?,
    val onSelect: Any?,
    val onOpenList: Any?,
    val items: List<Any?>
) : (NavGraphBuilder) -> Unit {
    /**
     * Sets kind 0. The image becomes firstArg. The three MutableState values land in onLocation,
     * onAddress and onLoad, which buildGraph later reads as damage type, submit flag and
     * description.
     */
    constructor(
        viewModel: TorreTixViewModel,
        image: GreenwheelsVehicleImage?,
        items: List<Any?>,
        state: MutableState<Any?>,
        navController: NavHostController,
        onCancel: () -> Unit,
        supportNumber: String,
        onOpenList: LoadedProductListState?,
        onBack: () -> Unit,
        onDetail: () -> Unit,
        onLocation: MutableState<GreenwheelsDamageType?>,
        onAddress: MutableState<Boolean>,
        onLoad: MutableState<String?>,
        onSelect: String
    ) : this(0, image, viewModel, state, onCancel, onBack, navController, onDetail, onLocation, onAddress, onLoad, supportNumber, onSelect, onOpenList, items)
    /**
     * Sets kind 1 and passes every value through uncast. onBack takes a ProductSelectionViewState,
     * which buildGraph2 hands to the settings destination. Several callback parameters end up in
     * fields whose names suggest other roles, such as supportNumber.
     */
    constructor(
        viewModel: Any?,
        firstArg: (Any?) -> Unit,
        state: (Any?) -> Unit,
        onCancel: () -> Unit,
        onBack: ProductSelectionViewState,
        onLocation: (Any?) -> Unit,
        onAddress: (Any?) -> Unit,
        navController: NavHostController,
        onLoad: (Any?, Any?) -> Unit,
        onDetail: () -> Unit,
        supportNumber: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        items: List<Any?>,
        onOpenList: (Any?) -> Unit
    ) : this(1, firstArg, viewModel, state, onCancel, onBack, navController, onDetail, onLocation, onAddress, onLoad, supportNumber, onSelect, onOpenList, items)
    /**
     * As a (NavGraphBuilder) -> Unit, an instance can serve as a graph builder block, and it
     * registers every route of its kind on each call.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        when (kind) {
            0 -> buildGraph(navGraphBuilder)
            else -> buildGraph2(navGraphBuilder)
        }
    }
    /**
     * The casts here hold because only the kind 0 constructor reaches this method, and it stores
     * exactly these types.
     */
    private fun buildGraph(navGraphBuilder: NavGraphBuilder) {
        val identifyDamage = ComposableRouteContent(
            viewModel as TorreTixViewModel,
            firstArg as GreenwheelsVehicleImage?,
            items,
            state as MutableState<Any?>,
            navController,
            onCancel
        )
        // The lambda runs with AnimatedContentScope as receiver, so this and it forward the scope
        // and the back stack entry.
        navGraphBuilder.composable("identify_damage") { identifyDamage(this, it) }
        // Both dialogs use ComposableScreenContent with the same callback and controller,
        // differing only in the trailing number.
        val safeToDrive = ComposableScreenContent(onCancel, navController, 0)
        navGraphBuilder.composable("safeToDrive_dialog") { safeToDrive(this, it) }
        val partyInvolved = ComposableScreenContent(onCancel, navController, 1)
        navGraphBuilder.composable("partyInvolved_dialog") { partyInvolved(this, it) }
        // supportNumber is cast to String here, which matches the String the kind 0 constructor
        // requires.
        val contactSupport = ComposableEntryContent(
            onCancel,
            viewModel as TorreTixViewModel,
            supportNumber as String,
            navController,
            0
        )
        navGraphBuilder.composable("contact_support") { contactSupport(this, it) }
        // The arguments are renamed by position: onOpenList becomes the photo, onBack the photo
        // click, onDetail the finish callback, and onSelect the vehicle id that submitTorreTix
        // later sends.
        val torreTixForm = TorreTixFormContent(
            onOpenList as LoadedProductListState?,
            viewModel as TorreTixViewModel,
            onCancel,
            onBack,
            onDetail,
            onLocation as State<GreenwheelsDamageType?>,
            onAddress as State<Boolean>,
            onLoad as State<String?>,
            onSelect as String
        )
        navGraphBuilder.composable("torreTix_form") { torreTixForm(this, it) }
        val uploadSuccess = TorreTixScreenContent(onCancel, 0)
        navGraphBuilder.composable("torreTix_uploadSuccess") { uploadSuccess(this, it) }
        val error = NavControllerContent(navController, 4)
        navGraphBuilder.composable("error") { error(this, it) }
    }
    /**
     * Everything reaches this graph uncast, as kind 1 stores callbacks and state without narrowing
     * types.
     */
    private fun buildGraph2(navGraphBuilder: NavGraphBuilder) {
        val root = ComposableEntryContent(viewModel, firstArg, state, onCancel)
        navGraphBuilder.composable("root") { root(this, it) }
        val settings = TorreTixScreenContent(onBack, 1)
        navGraphBuilder.composable("settings") { settings(this, it) }
        // These are query arguments. For example, navigating to "address?lat=52.1&lon=4.3" matches
        // this route and puts lat and lon into the entry's arguments, typed as NavArgConfigurator
        // defines.
        val addressArguments = listOf(
            navArgument("lat", NavArgConfigurator.lat),
            navArgument("lon", NavArgConfigurator.lon)
        )
        val address = ListScreenContent(onLocation, onAddress)
        navGraphBuilder.composable("address?lat={lat}&lon={lon}", addressArguments) { address(this, it) }
        val locationArguments = listOf(navArgument("id", NavArgConfigurator.id))
        // Receives the controller plus five callbacks held in onAddress, onLoad, onDetail,
        // supportNumber and onSelect. In kind 1, supportNumber is a callback, not a number.
        val locationDetail = ComposableRouteContent(navController, onAddress, onLoad, onDetail, supportNumber, onSelect)
        navGraphBuilder.composable("location_detail?id={id}", locationArguments) { locationDetail(this, it) }
        val departureArguments = listOf(navArgument("copyright", NavArgConfigurator.copyright))
        val departures = LazyItemContent(4, items, onOpenList)
        navGraphBuilder.composable("departure_list?copyright={copyright}", departureArguments) { departures(this, it) }
        val situations = ListScreenContent(4, navController, onSelect)
        navGraphBuilder.composable("situations_list") { situations(this, it) }
        val situationDetail = NavControllerContent(navController, 5)
        navGraphBuilder.composable("situation_detail") { situationDetail(this, it) }
        // firstArg, the first callback of kind 1's constructor, also feeds root at the top of this
        // graph.
        val favorites = DatePickerSelectionLambda(firstArg, 1)
        navGraphBuilder.composable("show_all_favorites") { favorites(this, it) }
    }
}
