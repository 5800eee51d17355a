package app.ui.favorites

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.AppTheme
import app.model.DeviceLocation
import app.compass.CompassUpdate
import app.rotation.RotationViewModel
import app.ui.common.LoadingAnimation
import app.location3.LocationOverview
import app.viewmodel.viewModelOfClass

/**
 * Shows list of provided favorited stops and POIs.
 *
 * @param model   [FavoritesViewModel] containing list of favorite to show.
 * @param onLocationClicked Lambda to be executed if user clicks on location.
 */
@Composable
fun showFavoritesScreen(
    model: FavoritesViewModel = viewModelOfClass(),
    onLocationClicked: (LocationOverview) -> Unit
) {
    val favoritesState: FavoritesListViewState by model.state.collectAsStateWithLifecycle()
    // In inspection mode, a fixed CompassUpdate is used and the rotation view model is never
    // requested.
    val nearestLoc = if (LocalInspectionMode.current) {
        CompassUpdate(DeviceLocation(48.0, 16.0,0.0), 340)
    } else {
        val rotationModel: RotationViewModel = viewModelOfClass()
        val rotationState: CompassUpdate by rotationModel.rotationState.collectAsState()
        rotationState
    }
    // Any other state renders nothing.
    when (val state: FavoritesListViewState = favoritesState) {
        is FavoritesState -> {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 12.dp)) {
                favoriteItems(state.favorites, nearestLoc, model, onLocationClicked)
            }
        }
        // Initial value of model.state until the first favorites emission arrives.
        NoDelayItem -> {
            LoadingAnimation()
        }
        else -> {}
    }


}
