/*
 * Compose screen hosted in a fragment that lets the user choose how routes are sorted and reports
 * changes to the hosting activity. onAttach casts the activity to RouteSettingsChangedCallback, so
 * the host must implement that interface, or the cast throws a ClassCastException. ScreenContent
 * maps the view model's sort mode to a page index, collects its LiveData as Compose state and
 * passes these, with localized page titles, to RouteSettingsScreen. Whenever the collected event
 * changes to a non-null value, it is forwarded to the callback.
 */
package app.nearby.routesort

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.availability3.AppResources
import app.theme.AppTheme
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.RouteFeature
import com.quavatra.android.fluidhub.common.config.RouteSortMode
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteSettingsChangedCallback

/**
 * UI Fragment um die Sortierfolge zu setzen.
 */
class RouteSortSettingsFragment : HiltFragment() {

    val viewModel: RouteSettingsViewModel by registerViewModel(viewModels<RouteSettingsViewModel>())
    /**
     * Assigned in onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: RouteSettingsChangedCallback

    /**
     * Both flags are read from the flavor config once, when the fragment instance is constructed.
     */
    val walkingSpeedEnabled =
        RouteFeature.UserPreferenceWalkingSpeed in FlavorConfig.get().route.features
    val maxChangesEnabled =
        RouteFeature.UserPreferenceMaxChanges in FlavorConfig.get().route.features

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = activity as RouteSettingsChangedCallback
    }

    @Composable
    override fun ScreenContent() {
        // select the page that belongs to the current sort mode
        viewModel.sortMode.collectAsState().value?.let {
            // indexOf gives -1 when the current mode is not among the enabled modes, for example
            // Price selected while only ArrivalTime and Duration are enabled. This assignment runs
            // on every recomposition that sees a non-null mode.
            viewModel.pageIndex.value =
                FlavorConfig.get().route.enabledSortModes.indexOf(it)
        }

        // The LiveData's current value serves as the initial state, so the first frame already has
        // it instead of waiting for an emission.
        val pageIndexState = viewModel.pageIndexState.asFlow().collectAsState(viewModel.pageIndexState.value)

        // Titles follow the order of enabledSortModes, so title i matches the page index computed
        // above. The when expression must cover every RouteSortMode, so a new mode needs its own
        // string here.
        val pages = FlavorConfig.get().route.enabledSortModes.map {
            // The !! means AppResources.resources must be set before this screen composes, and the
            // titles are rebuilt on every recomposition.
            AppResources.resources!!.getString(
                when (it) {
                    RouteSortMode.ArrivalTime -> R.string.route_sort_arrival
                    RouteSortMode.DepartureTime -> R.string.route_sort_departure
                    RouteSortMode.Duration -> R.string.route_sort_duration
                    RouteSortMode.ChangeCount -> R.string.route_sort_changes
                    RouteSortMode.Kcal -> R.string.route_sort_kcal
                    RouteSortMode.Co2 -> R.string.route_sort_co2
                    RouteSortMode.Price -> R.string.route_sort_price
                    RouteSortMode.TransportService -> R.string.route_sort_ts
                    RouteSortMode.WalkingTime -> R.string.route_sort_walking
                }
            )
        }

        val selectedRoute = viewModel.selectedRouteState.asFlow().collectAsState(viewModel.selectedRouteState.value)
        val flagState = viewModel.flagStateLive.asFlow().collectAsState(viewModel.flagStateLive.value)
        val flags = viewModel.loadingStateLive.asFlow().collectAsState(viewModel.loadingStateLive.value)
        val allBookingOptions = viewModel.routeDetail.asFlow().collectAsState(viewModel.routeDetail.value)

        // The initial value is null, so the effect below does nothing until the first event
        // arrives.
        val eventFlow = viewModel.eventFlow.collectAsState(null)
        // The effect is keyed on the event value: a different value restarts it, but an equal
        // consecutive value does not run it again.
        LaunchedEffect(eventFlow.value) {
            eventFlow.value?.let { callback.onSettingsChanged(it) }
        }

        AppTheme(false) {
            RouteSettingsScreen(
                pages,
                this@RouteSortSettingsFragment,
                pageIndexState,
                allBookingOptions,
                selectedRoute,
                flagState,
                flags,
            )
        }
    }
}
