/*
 * Builds the monitor screen. searchScreen selects the id in the view model, collects its state and
 * passes that state with the refresh callback to searchContent. searchContent draws a scaffold
 * whose arrow click runs the given action and whose refresh click reloads the selected id.
 */
package galsalia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.ui.compose.ActionLambda
import app.ui.lifecycle2.NavigationRoute
import app.ui.screens.ScreenScaffold
import app.ui.viewmodel.assistedHiltViewModel
import androidx.compose.material.MaterialTheme

@Composable
fun searchScreen(
    viewModel: MonitorListViewModel = assistedHiltViewModel<MonitorListViewModel>(),
    id:String,
    action: ActionLambda,
    navigation: NavigationRoute,
) {
    // Runs again only when the id changes, which selects the new id and starts a load.
    LaunchedEffect(id) {
        SetIdLambda(viewModel, id)()
    }

    val observer = viewModel.state.collectAsState()
    searchContent(observer.value, action,navigation, viewModel::refresh)
}

//--------------------------------------------------------------------------------------------------
@Composable
fun searchContent(
    viewState: GalsaLiaListViewState,
    action: ActionLambda,
    navigation: NavigationRoute,
    refresh: () -> Unit,
) {
    ScreenScaffold(
        title = "",
        containerColor = MaterialTheme.colors.background,
        onArrowCLick = remember(action) { { action() } },
        onRefreshClick = { refresh() },
        content = { RouteContent(viewState, refresh, navigation) },
    )
}
