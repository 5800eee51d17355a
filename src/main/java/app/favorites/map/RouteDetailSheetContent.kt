/*
 * Builds two bottom-sheet bodies for the map screen. RouteDetailSheetContent places a page
 * indicator above a horizontal pager of route pages, records the indicator's height into
 * measuredHeight and renders each page with RoutePageContent from shared state. MapSheetContent
 * installs a back handler and passes the view model's callbacks and navigation actions on to the
 * sheet body.
 */
package app.favorites.map

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions.ViewModelAction
import app.dimens.toDp
import app.layout.SizeRecorder
import app.navigation.NavigatorAction
import app.route.PageScrollAction
import app.route.RouteDetailUiState
import app.route.page.RoutePageContent
import app.state.StateUpdateAction
import app.ui2.ComposeComponents
import app.ui2.ScaffoldState
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state the route sheet reads; stateHolder's current value is read again on each
 * recomposition.
 */
class RouteDetailSheetContent(
    private val stateHolder: MutableState<RouteDetailUiState>,
    private val pagerState: PagerState,
    private val measuredHeight: MutableIntState,
    private val scope: CoroutineScope,
    private val sheetState: ScaffoldState,
    private val bottomInset: Int,
    private val pageHeight: MutableIntState,
    private val activity: RouteDetailActivity,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.fillMaxSize()) {
            // remember keeps one SizeRecorder across recompositions instead of creating a new one
            // each time.
            val sizeRecorder = remember { SizeRecorder(measuredHeight, 4) }
            ComposeComponents.PageIndicator(
                androidx.compose.ui.layout.a_2.f(Modifier, sizeRecorder)
                    .padding(20.dp)
                    .align(Alignment.CenterHorizontally),
                stateHolder.value.indicatorState,
                PageScrollAction(scope, pagerState, 0),
                PageScrollAction(scope, pagerState, 1),
            )
            // With no pages the pager is left out, so only the indicator shows.
            if (stateHolder.value.pages.isNotEmpty()) {
                // Each page gets a new RoutePageContent built from the same shared state; only the
                // page index passed with the pager scope differs.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top,
                ) { page ->
                    RoutePageContent(bottomInset, 1, stateHolder, sheetState, pageHeight, activity)(this, page)
                }
            }
        }
    }
}

/**
 * View model method references and prebuilt actions are passed by position, so their order must
 * match the callee's parameters.
 */
class MapSheetContent(
    private val bottomInset: Int,
    private val viewModel: MapViewModel,
    private val navController: NavController,
    private val primaryState: MutableState<Any?>,
    private val secondaryState: MutableState<Any?>,
    private val routeState: State<SheetContentState>,
    private val locationsState: State<List<Any>>,
    private val contextValue: MutableState<Any?>,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Back presses go through SheetNavigationAction with 2 as its last argument, while the
        // same action with 1 is passed as the final callback below.
        BackHandler(
            onBack = SheetNavigationAction(navController, viewModel, primaryState, secondaryState, 2),
        )
        // Reading routeState and locationsState here makes a change to either recompose this
        // sheet.
        io.sentry.config.a_2.b(
            Modifier.padding(bottom = bottomInset.toDp()),
            navController,
            viewModel::navigate,
            viewModel::showAddressLocationMarker,
            routeState.value,
            locationsState.value,
            viewModel::handleLocationClick,
            viewModel::onLineClicked,
            viewModel::navigate,
            ViewModelAction(viewModel, 15),
            viewModel::updateSituationsAppBarData,
            viewModel::onContextMenuClicked,
            NavigatorAction(11, viewModel, navController),
            StateUpdateAction(24, viewModel, contextValue),
            SheetNavigationAction(navController, viewModel, primaryState, secondaryState, 1),
        )
    }
}
