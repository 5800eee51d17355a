/*
 * Renders one of two sheet layouts through a single class: the map drawer for the map screen, or
 * the booking detail scaffold. Each public constructor fixes the mode and fills only its own group
 * of fields, leaving the other group null. The composable paths then force those fields with !!,
 * relying on the mode matching the constructor that set them. invoke is the only entry point; it
 * routes by mode and, on the map side, also by the current navigation route.
 */
package app.favorites.map

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.booking.components.BookingFloatingButton
import app.booking.content.BookingDetailBody
import app.booking.effects.BookingSheetVisibilityEffect
import app.booking.events.BookingEventCallback
import app.booking.model.BookingDetailData
import app.booking.model.BookingDetailState
import app.booking.navigation.BookingDismissCallback
import app.callbacks.NavigationActionsCallback
import app.common.BookingSheetContent
import app.common.IntStateUpdater
import app.departures.DepartureSettings
import app.departures.DeparturesState
import app.drawer.MapDrawer
import app.geo.SelectedLocation
import app.favorites.map.NavigationActions
import app.ui2.MapBottomSheetScaffold
import app.ui2.ScaffoldState
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity

// Mode 0 draws the map drawer, any other mode the booking detail sheet.
internal class MapSheetContent private constructor(
    private val mode: Int,
    private val scaffoldState: ScaffoldState,
    private val viewModel: MapViewModel?,
    private val navigationActions: NavigationActions?,
    private val backStackEntryState: State<NavBackStackEntry?>?,
    private val locationState: State<SelectedLocation?>?,
    private val departuresState: State<DeparturesState>?,
    private val departureSettingsState: State<DepartureSettings>?,
    private val navController: NavHostController?,
    private val pendingSheetTarget: MutableState<Any?>?,
    private val searchLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    private val density: Density?,
    private val bookingState: BookingDetailState?,
    private val bookingData: BookingDetailData?,
    private val onBookingEvent: BookingEventCallback?,
    private val label: String?,
    private val onDismiss: BookingDismissCallback?,
    private val onSecondaryBookingEvent: BookingEventCallback?,
    private val detailState: MutableState<Any?>?,
    private val sheetOffset: MutableIntState?
) {
    /**
     * This map drawer form sets mode 0 and fills the view model, navigation and search fields,
     * leaving density and all booking fields null. MapScreen builds this form for its drawer slot.
     */
    constructor(
        scaffoldState: ScaffoldState,
        viewModel: MapViewModel,
        navigationActions: NavigationActions,
        backStackEntryState: State<NavBackStackEntry?>,
        locationState: State<SelectedLocation?>,
        departuresState: State<DeparturesState>,
        departureSettingsState: State<DepartureSettings>,
        navController: NavHostController,
        pendingSheetTarget: MutableState<Any?>,
        searchLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) : this(
        0, scaffoldState, viewModel, navigationActions, backStackEntryState, locationState, departuresState,
        departureSettingsState, navController, pendingSheetTarget, searchLauncher,
        null, null, null, null, null, null, null, null, null
    )

    /**
     * This booking form sets mode 1 and fills density, the booking data and callbacks, the detail
     * state and the sheet offset, leaving every map field null.
     */
    constructor(
        scaffoldState: ScaffoldState,
        density: Density,
        bookingState: BookingDetailState,
        bookingData: BookingDetailData,
        onBookingEvent: BookingEventCallback,
        label: String?,
        onDismiss: BookingDismissCallback,
        onSecondaryBookingEvent: BookingEventCallback,
        detailState: MutableState<Any?>,
        sheetOffset: MutableIntState
    ) : this(
        1, scaffoldState, null, null, null, null, null, null, null, null, null,
        density, bookingState, bookingData, onBookingEvent, label, onDismiss, onSecondaryBookingEvent,
        detailState, sheetOffset
    )

    @Composable
    operator fun invoke(): Unit {
        // Any mode but 0 takes the booking path, and only the booking constructor produces such a
        // mode.
        if (mode != 0) {
            SheetBody()
            return
        } else {
            // A missing entry or destination gives a null route, which does not match below, so
            // the drawer is still drawn.
            val name = backStackEntryState!!.value?.destination?.route
            // On the address route the drawer slot stays empty.
            if (name == "address?lat={lat}&lon={lon}") {
                return
            } else {
                AppBarContent()
                return
            }
        }
    }

    @Composable
    private fun SheetBody(): Unit {
        // The sheet starts hidden on each new composition. The visibility effect and
        // BookingSheetContent receive the same holder.
        val sheetVisible = remember { mutableStateOf(false) }
        val isExpanded = scaffoldState.bottomSheetState.isExpanded
        // The effect is relaunched each time expansion flips, reusing one effect instance per
        // scaffold state.
        LaunchedEffect(
            isExpanded,
            block = remember(scaffoldState) { BookingSheetVisibilityEffect(scaffoldState, sheetVisible) }
        )
        val sheetModifier = d0.c_2.j(Modifier.fillMaxSize())
        val sheetShape = BookingDetailComposeActivity.sheetShape
        // This is the status bar height in pixels, computed with the density supplied by the
        // booking constructor.
        val topInset = WindowInsets.statusBars.getTop(density!!)
        // The offset callback is remembered, so it keeps the holder from the first composition.
        // The same sheetOffset also goes to BookingDetailBody.
        MapBottomSheetScaffold(
            sheetContent = {
                BookingSheetContent(
                    bookingState!!, bookingData!!, onBookingEvent!!, label, onDismiss!!, sheetVisible,
                    onSecondaryBookingEvent!!
                )
            },
            modifier = sheetModifier,
            scaffoldState = scaffoldState,
            floatingActionButton = { BookingFloatingButton(bookingState!!, detailState!!, bookingData!!) },
            sheetShape = sheetShape,
            onSheetOffsetChanged = remember { IntStateUpdater(sheetOffset!!, 11) },
            topInset = topInset,
            content = {
                BookingDetailBody(
                    bookingState!!, density, scaffoldState, sheetOffset!!, bookingData!!, detailState!!, onDismiss!!
                )
            }
        )
    }

    @Composable
    private fun AppBarContent(): Unit {
        val bottomSheetState = scaffoldState.bottomSheetState
        // The route is read on each recomposition, so the drawer sees route changes through
        // backStackEntryState.
        val route = backStackEntryState!!.value?.destination?.route
        val location = locationState!!.value
        val departures = departuresState!!.value
        // This bound reference to the view model's refreshDepartures is what the drawer receives
        // as its refresh action.
        val refreshDepartures = viewModel!!::refreshDepartures
        val departureSettings = departureSettingsState!!.value
        // This handler is built fresh on each recomposition, unlike onNavigationAction below,
        // which is kept until navigationActions changes.
        val onDestinationSelected =
            DrawerDestinationHandler(navController!!, viewModel, backStackEntryState, pendingSheetTarget!!, 3)
        // This handler receives the launcher created in MapScreen, whose results go to
        // MapCallbacks in mode 0.
        val onSearch = DrawerSearchHandler(navigationActions!!, searchLauncher!!, 0)
        val onNavigationAction = remember(navigationActions) { NavigationActionsCallback(9, navigationActions) }
        MapDrawer(
            location,
            departures,
            departureSettings,
            bottomSheetState,
            route,
            onDestinationSelected,
            onSearch,
            onNavigationAction,
            refreshDepartures
        )
    }
}
