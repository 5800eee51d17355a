/*
 * Top-level composable of the route detail screen. It collects four view-model flows as
 * lifecycle-aware states, remembers three int states and a coroutine scope, and builds a pager
 * state that starts at the given trip index. Two launched effects react to changes in the trip
 * list and in the pager. Everything is then handed to RouteDetailContent inside the app theme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trip2

import androidx.compose.runtime.MutableIntState

import androidx.compose.foundation.pager.rememberPagerState

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity

import kotlin.jvm.internal.Lambda

import lambdas.ListLambda

import scaffold.SheetScaffoldKt

import theme.Theme

class RouteDetailScreen(
    val activity: RouteDetailActivity,
    val tripIndex: Int,
    val trips: List<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition only when the masked change bits equal 2 and the composer allows it.
        if ((changed and 0xb) == 2 && (composer as B0.t_2).G()) {
            composer.V()
        } else {
            // Each collected state stops updating while the lifecycle is below its active state,
            // so the UI reads no stale background emissions.
            val viewModelState = activity.viewModel.stateFlow.collectAsStateWithLifecycle(composer)
            val expandedState = activity.viewModel.expandedFlow.collectAsStateWithLifecycle(composer)
            val detailState = activity.viewModel.detailFlow.collectAsStateWithLifecycle(composer)
            val listState = activity.viewModel.listFlow.collectAsStateWithLifecycle(composer)

            val composerImpl = composer as B0.t_2
            val density = composerImpl.l(LocalDensity) as Density
            // Passed to RouteDetailContent in its tripIndex slot, where it is used as a bottom
            // inset.
            val bottomInset = d0.b_2.e(composerImpl).g.e().b
            val scaffoldState = SheetScaffoldKt.rememberSheetScaffoldState(null, composerImpl, 7)

            // Remembered int states shared with the content
            composerImpl.c0(421547042)
            var selectedTrip = composerImpl.Q()
            val empty = Composer.a
            // Created once on the first composition and then reused, so writes to the selection
            // survive recomposition.
            if (selectedTrip === empty) {
                selectedTrip = mutableIntStateOf(0)
                composerImpl.m0(selectedTrip)
            }
            val selectedTripState = selectedTrip as MutableIntState

            var cardHeight = o0.f_2.e(421550438, composerImpl, false)
            if (cardHeight === empty) {
                cardHeight = mutableIntStateOf(0)
                composerImpl.m0(cardHeight)
            }
            val cardHeightState = cardHeight as MutableIntState

            var pager = o0.f_2.e(421552742, composerImpl, false)
            if (pager === empty) {
                pager = mutableIntStateOf(0)
                composerImpl.m0(pager)
            }
            val pagerState = pager as MutableIntState
            composerImpl.s(false)

            // When the slot is empty, a composition-bound coroutine scope is created and stored;
            // its field a is passed to RouteDetailContent as tripsRepository.
            val scopeHolder = composerImpl.Q()
            val coroutineScope =
                ((if (scopeHolder === empty) androidx.recyclerview.widget.i.e(createCompositionCoroutineScope(composerImpl), composerImpl) else scopeHolder) as B0.E_2).a

            val trips = this.trips
            val pageCount = ListLambda(5, trips)
            // The page count comes from a lambda over trips, so the pager follows the list size
            // without being rebuilt.
            val routeState = rememberPagerState(tripIndex, 0, 2, composerImpl, pageCount)

            // Keyed on trips, so TripsEffect restarts whenever a different list arrives; the pager
            // effect is likewise keyed on routeState.
            LaunchedEffect(composerImpl, trips, TripsEffect(activity, trips, null))
            LaunchedEffect(composerImpl, routeState, PagerEffect(routeState, activity, null))

            Theme.AppTheme(
                false,
                rememberComposableLambda(
                    -1503693391, composerImpl,
                    RouteDetailContent(
                        activity, bottomInset, scaffoldState, pagerState, cardHeightState, viewModelState,
                        routeState, coroutineScope as Wk.c_2, selectedTripState, expandedState, listState,
                        density, detailState
                    )
                ),
                composerImpl,
                48
            )
        }
    }
}
