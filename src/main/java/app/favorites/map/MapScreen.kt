/*
 * Builds the map screen. It gets the Hilt view model, hands it to the host, and lays out a
 * bottom-sheet scaffold whose sheet, drawer, floating actions and map body share state holders
 * remembered here. Peek height, gesture flag, pending sheet target, sheet offset and the
 * sheet-route flag are passed by reference, so the effects and child composables read and write
 * the same holders. The effects restart on changes to the back stack entry, the sheet value or the
 * selection, while the lifecycle effect starts once.
 */
package app.favorites.map

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.base.activity.BaseActivity
import app.base.compose.ObserveViewModelEvents
import app.base.fragment.BaseDialogFragment
import app.base.fragment.BaseFragment
import app.common.IntStateUpdater
import app.mapui.MapFloatingActions
import app.favorites.map.NavigationActions
import app.ui2.MapBottomSheetScaffold
import app.ui2.rememberScaffoldState

import dagger.hilt.android.internal.managers.ViewComponentManager
@Composable
fun MapScreenContent(modifier: Modifier, navigationActions: NavigationActions) {
    // This throws IllegalStateException with this message when no owner is in the composition,
    // before any view model is created.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // hiltViewModel resolves against the same LocalViewModelStoreOwner checked above, so the view
    // model attached below is the one scoped to that owner.
    val viewModel = hiltViewModel<MapViewModel>()
    // Hands the view model to the activity or fragment that hosts this screen.
    when (viewModelStoreOwner) {
        is BaseActivity -> viewModelStoreOwner.attachViewModel(viewModel)
        is BaseFragment -> viewModelStoreOwner.attachViewModel(viewModel)
        is BaseDialogFragment -> viewModelStoreOwner.attachViewModel(viewModel)
        is NavBackStackEntry -> {
            // For a back stack entry owner, the host activity is found through the context. A
            // ViewComponentManager.FragmentContextWrapper context is unwrapped one level via baseContext. If neither check matches, the
            // view model is not attached.
            val context = LocalContext.current
            if (context is ViewComponentManager.FragmentContextWrapper) {
                val baseContext = context.baseContext
                if (baseContext is BaseActivity) {
                    baseContext.attachViewModel(viewModel)
                }
            } else if (context is BaseActivity) {
                context.attachViewModel(viewModel)
            }
        }
    }
    val scaffoldState = rememberScaffoldState()
    val navController = rememberNavController()
    val backStackEntryState = navController.currentBackStackEntryAsState()
    val mapState = viewModel.mapState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val sheetRouteHandled = remember { mutableStateOf(false) }
    val currentEntry = backStackEntryState.value
    // This is recomputed only when the back stack entry changes. It is true just when an entry
    // exists and its route is none of settings, address or location detail, so a null entry hides
    // the controls. For example, on the settings route isNotOn("settings") is false, which makes
    // the whole value false.
    val routeAllowsControls = remember(currentEntry) {
        fun isNotOn(route: String) = backStackEntryState.value.let { it != null && it.destination.route != route }
        mutableStateOf(
            isNotOn("settings") && isNotOn("address?lat={lat}&lon={lon}") && isNotOn("location_detail?id={id}")
        )
    }
    val sheetOffset = remember { mutableIntStateOf(0) }
    // Peek height starts at 78.dp with gestures on. RouteSheetEffect receives both holders, and
    // the scaffold reads their values.
    val sheetPeekHeight = remember { mutableStateOf(78.dp) }
    val sheetGesturesEnabled = remember { mutableStateOf(true) }
    val pendingSheetTarget = remember { mutableStateOf<Any?>(null) }
    val controlsVisible = remember { mutableStateOf(true) }
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    // This starts empty and is shared by the lifecycle effect and the sheet body.
    val mapViewHolder = remember { mutableStateOf<Any?>(null) }
    val selectionState = viewModel.selection.collectAsStateWithLifecycle()
    val departuresState = viewModel.departures.collectAsStateWithLifecycle()
    val departureSettingsState = viewModel.departureSettings.collectAsStateWithLifecycle()
    val selection = selectionState.value
    // This is re-seeded whenever the selection changes, holding the selected location, or null
    // when nothing is selected.
    val locationState = remember(selection) { mutableStateOf(selectionState.value?.location) }
    // Results come back to MapCallbacks in mode 0, which opens the chosen search result on the
    // view model.
    val searchLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MapCallbacks(viewModel, 0)
    )
    val entry = backStackEntryState.value
    val sheetValue = scaffoldState.bottomSheetState.currentValue
    // The entry and the sheet value are the keys, so the effect relaunches when either changes.
    // Its block is remembered per state holder and reused across those relaunches.
    LaunchedEffect(
        entry,
        sheetValue,
        block = remember(backStackEntryState, scaffoldState) {
            SheetRouteEffect(scaffoldState, backStackEntryState, sheetRouteHandled)
        }
    )
    LaunchedEffect(
        scaffoldState.bottomSheetState.currentValue,
        block = remember(scaffoldState) { SheetControlsEffect(scaffoldState, controlsVisible) }
    )
    // A new RouteSheetEffect is built on each recomposition, but LaunchedEffect runs only the
    // block captured in the composition where the entry last changed.
    LaunchedEffect(
        backStackEntryState.value,
        block = RouteSheetEffect(
            scope, backStackEntryState, pendingSheetTarget, sheetPeekHeight, sheetGesturesEnabled, scaffoldState
        )
    )
    LaunchedEffect(selectionState.value, block = SelectionNavigationEffect(selectionState, navController))
    // With Unit as its key, this effect starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit, block = MapLifecycleEffect(viewModel, lifecycleOwner, mapViewHolder))
    ObserveViewModelEvents(MapEventsHandler(viewModel))
    // Reading the holders here makes this composable recompose, and the scaffold take new values,
    // whenever they are written.
    val peekHeight = sheetPeekHeight.value
    val gesturesEnabled = sheetGesturesEnabled.value
    // The drawer slot builds a mode 0 MapSheetContent on each composition and invokes it at once.
    // The offset callback is remembered, so one instance serves the screen, and sheetOffset also
    // goes to MapScreenBody.
    MapBottomSheetScaffold(
        sheetContent = {
            MapSheetBody(
                statusBarHeight, viewModel, navController, backStackEntryState, pendingSheetTarget, mapState,
                mapViewHolder, locationState
            )
        },
        modifier = modifier,
        scaffoldState = scaffoldState,
        floatingActionButton = { MapFloatingActions(controlsVisible, viewModel, routeAllowsControls, navController) },
        sheetGesturesEnabled = gesturesEnabled,
        sheetPeekHeight = peekHeight,
        drawerContent = {
            MapSheetContent(
                scaffoldState, viewModel, navigationActions, backStackEntryState, locationState, departuresState,
                departureSettingsState, navController, pendingSheetTarget, searchLauncher
            ).invoke()
        },
        onSheetOffsetChanged = remember { IntStateUpdater(sheetOffset, 2) },
        topInset = statusBarHeight,
        content = {
            MapScreenBody(
                statusBarHeight, scaffoldState, viewModel, mapState, sheetOffset, scope, navController,
                sheetGesturesEnabled, sheetPeekHeight, sheetRouteHandled, backStackEntryState, pendingSheetTarget
            )
        }
    )
}
