/*
 * Composable body of the route detail screen that lays a bottom sheet over the main trip content.
 * It takes states remembered by RouteDetailScreen, derives a peek height from the measured pager
 * and card heights, and remembers one selection callback across recompositions. It then wraps the
 * sheet and main content in composable lambdas and passes them all to SheetScaffold. The tripIndex
 * slot actually receives the bottom inset computed by RouteDetailScreen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.trip2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

import androidx.compose.ui.graphics.Shape

import androidx.compose.runtime.Composer

import androidx.compose.ui.unit.Density
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity

import content.IntStateLambda
import content.RouteMainContent

import kotlin.jvm.internal.Lambda

import app.compose.content2.X_2

import scaffold.SheetScaffoldKt
import scaffold.SheetScaffoldState

import sheet.RouteSheetContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

class RouteDetailContent(
    val activity: RouteDetailActivity,
    val tripIndex: Int,
    val scaffoldState: SheetScaffoldState,
    val pagerState: MutableIntState,
    val cardHeightState: MutableIntState,
    val viewModelState: MutableState<Any?>,
    val routeState: PagerState,
    val tripsRepository: Wk.c_2,
    val selectedTripState: MutableIntState,
    val expandedState: MutableState<Any?>,
    val listState: MutableState<Any?>,
    val density: Density,
    val detailState: MutableState<Any?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body only when the masked change bits equal 2 and the composer reports
        // skipping; otherwise the full layout is rebuilt.
        if ((changed and 0xb) == 2 && (composer as B0.t_2).skipping) {
            composer.V()
        } else {
            RouteDetailActivity.ActivityEffects(activity, composer, 8)

            // Without a measured height the peek height falls back to twice the default
            val peekHeight =
                if (pagerState.o() == 0) X_2.b * 2
                else app.repository.E_2.Q(pagerState.o()).toFloat() + app.repository.E_2.Q(cardHeightState.o()) - app.repository.E_2.Q(tripIndex)

            // Bottom padding uses the same converted inset, so the content clears the system area
            // the peek height already accounts for.
            val modifier =
                d0.c_2.j(Modifier).padding(bottom = Dp(app.repository.E_2.Q(tripIndex)))
                    .L(Modifier.fillMaxSize())

            val sheetShape: Shape = RectangleShape

            // A fixed key lets the sheet lambda keep its identity across recompositions while it
            // reads the shared pager, card-height and view-model states.
            val sheetContent =
                composableLambda(composer, -1194793380, true, RouteSheetContent(
                        viewModelState, routeState, cardHeightState, tripsRepository,
                        scaffoldState, tripIndex, pagerState, activity
                    ))

            // The callback is built only when the slot still holds Composer.a. Later passes reuse
            // that same instance instead of allocating a new one.
            val composerImpl = composer as B0.t_2
            composerImpl.startReplaceGroup(-1795144943)
            var rememberedValue = composerImpl.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = IntStateLambda(selectedTripState, 6)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            val onSelectedTripChanged = rememberedValue as Function1<*, *>
            // Must pair with the startReplaceGroup above, or the slot table's group structure
            // becomes unbalanced.
            composerImpl.endReplaceGroup()

            // Receives the same selectedTripState that backs the remembered callback, so both
            // sheet and main content see one selection.
            val mainContent =
                composableLambda(composerImpl, -1544567084, true, RouteMainContent(expandedState, listState, density, scaffoldState, detailState, selectedTripState))

            // Argument positions must match the SheetScaffold signature exactly; the trailing
            // integers are flag masks passed through unchanged.
            SheetScaffoldKt.SheetScaffold(
                sheetContent, modifier, scaffoldState, null, null, null, 0, false, sheetShape, 0.0f, 0L, 0L,
                peekHeight, null, null, false, null, 0.0f, 0L,
                0L, 0L, 0L, 0L, onSelectedTripChanged, tripIndex, mainContent, composerImpl, 100663302, 0, 199680, 8384248
            )
        }
    }
}
