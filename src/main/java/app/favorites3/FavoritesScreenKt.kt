/*
 * Builds the favourites screen. FavoritesScreen collects the view model's state flow, showing an
 * empty state until the first emission. It passes the addresses and stops to FavoritesContent,
 * which lays them out under a back button. Deletes go to the view model, while clicks, add and
 * back go to the caller. The default view model comes from Koin and is registered with whichever
 * activity or fragment hosts the composition.
 */
package app.favorites3

import app.favorites.model.FavoriteStopOrPoiUi
import app.favorites.model.FavoriteLocationsOverviewViewState
import app.ui.common2.BackButton
import dagger.hilt.android.internal.managers.ViewComponentManager
import ui.state.BaseViewModel
import app.ui.base.BaseActivity
import app.ui.base.fragment.BaseDialogFragment
import app.ui.base.fragment.BaseFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import androidx.navigation.NavBackStackEntry

@Composable
fun FavoritesContent(
    addresses: List<Any?>,
    stopsAndPois: List<FavoriteStopOrPoiUi>,
    onStopOrPoiClick: (FavoriteStopOrPoiUi) -> Unit,
    onAddClick: () -> Unit,
    onDeleteStopOrPoiClick: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    Scaffold(
        topBar = {
            BackButton(onBackPressed)
        }
    ) {
        ListContent(addresses, stopsAndPois, onStopOrPoiClick, onAddClick, onDeleteStopOrPoiClick)
    }
}

@Composable
fun FavoritesScreen(
    viewModel: FavoritesViewModel = registeredViewModel(),
    onStopOrPoiClick: (FavoriteStopOrPoiUi) -> Unit,
    onAddClick: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The initial state holds two empty lists, so the first frame renders an empty list before the
    // flow emits anything.
    val value = viewModel.uiState.collectAsState(
        FavoriteLocationsOverviewViewState(
            emptyList(), emptyList()
        )
    ).value
    val addresses = value.addresses
    val stopsAndPois = value.stopsAndPois
    FavoritesContent(
        addresses,
        stopsAndPois,
        onStopOrPoiClick,
        onAddClick,
        viewModel::onDeleteStopOrPoiClick,
        onBackPressed,
    )
}

// Resolves the view model through Koin and registers it with the screen that hosts it.
@Composable
private inline fun <reified T : BaseViewModel> registeredViewModel(): T {
    // Throws if the composition has no ViewModelStoreOwner, before any view model is resolved.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = koinViewModel<T>()
    // An owner that matches none of these cases gets no registration, but the view model is still
    // returned and used.
    when (owner) {
        is BaseActivity -> owner.registerViewModel(viewModel)
        is BaseFragment -> owner.registerViewModel(viewModel)
        is BaseDialogFragment -> owner.registerViewModel(viewModel)
        is NavBackStackEntry -> {
            // Under a navigation back stack entry, registration goes through the context instead.
            // A Hilt fragment context wrapper is unwrapped one level to its base context. If that
            // context is not a BaseActivity, nothing is registered.
            val context = LocalContext.current
            if (context is ViewComponentManager.FragmentContextWrapper) {
                val baseContext = context.baseContext
                if (baseContext is BaseActivity) {
                    baseContext.registerViewModel(viewModel)
                }
            } else if (context is BaseActivity) {
                context.registerViewModel(viewModel)
            }
        }
    }
    return viewModel
}
