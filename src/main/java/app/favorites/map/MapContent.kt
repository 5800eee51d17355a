/*
 * Draws the map screen from the latest RouteUiState. It pads the map by the top padding and the
 * current inset, and passes the sheet's current value as an ordinal. Marker clicks and update
 * completions go back to MapViewModel. A back button sits in the top start corner;
 * fabVisibleState, which ShowBackButtonJob writes, controls whether it shows. Its click goes
 * through RefreshMapAction.
 */
package app.favorites.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.util.mapContent
import app.ui2.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class MapContent(private val topPaddingDp: Int, private val viewModel: ScaffoldState, private val actions: MapViewModel, private val viewState: State<RouteUiState>, private val insets: MutableIntState, private val scope: CoroutineScope, private val mapController: NavController, private val mapInteractionState: MutableState<Any?>, private val cameraState: MutableState<Any?>, private val fabVisibleState: MutableState<Boolean>, private val ctaState: State<NavBackStackEntry?>, private val sheetStateHolder: MutableState<NavBackStackEntry?>) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Reading viewState.value during composition subscribes this content, so each new
            // RouteUiState redraws the map.
            val state = viewState.value
            // Both values go through UiHelpers.pxToDp, so topPaddingDp and the inset state hold
            // pixel counts. The bottom padding follows the inset state.
            val contentPadding = PaddingValues(top = UiHelpers.pxToDp(topPaddingDp), bottom = UiHelpers.pxToDp(insets.intValue))
            // Only the ordinal is passed, so reordering SheetValue's entries changes what
            // mapContent receives.
            val sheetValueOrdinal: Int? = viewModel.bottomSheetState.currentValue.value.ordinal
            mapContent(
                Modifier.fillMaxSize(),
                state.defaultMapPosition,
                markers = state.markers,
                selectedMarker = state.selectedMarker,
                cameraUpdate = state.cameraUpdate,
                isMyLocationEnabled = state.isMyLocationEnabled,
                contentPadding = contentPadding,
                sheetValue = sheetValueOrdinal,
                onMarkerClick = FavoriteActionLambda(actions, scope, mapController, mapInteractionState, cameraState, viewModel),
                onUpdateComplete = actions::onMapInteraction,
                tspOperatingAreas = state.tspOperatingAreas,
                isTrafficEnabled = state.isTrafficEnabled
            )
            // Back button below the top padding, in the top start corner.
            val mkModifier = Modifier
                .padding(start = 4.dp, top = UiHelpers.pxToDp(topPaddingDp) + 4.dp, end = 4.dp, bottom = 4.dp)
                .align(Alignment.TopStart)
                .size(40.dp)
            // The click handler pops the back stack, then reports the entries held in ctaState and
            // sheetStateHolder to MapViewModel.
            BackButton(
                modifier = mkModifier,
                isVisible = fabVisibleState.value,
                onClick = RefreshMapAction(mapController, actions, ctaState, sheetStateHolder)
            )
        }
    }
}
