package app.favorites.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.ui2.ScaffoldState

class ShowBackButtonJob(private val viewModel: ScaffoldState, private val viewState: State<NavBackStackEntry?>, private val showBackState: MutableState<Boolean>) {

    // The back button is shown outside the root destination while the sheet is not expanded.
    operator fun invoke() {
        val value = viewState.value
        // A null entry means there is no destination yet, so the button stays hidden until one
        // exists.
        showBackState.value = value != null && value.destination.route != "root" && !viewModel.bottomSheetState.isExpanded
    }
}
