/*
 * Collects the search view model's flows as Compose state and passes their values, plus callbacks
 * bound to the view model and the activity, into AutoCompleteScreen inside the wrapper imported as
 * ActionButton.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme.AppTheme as ActionButton
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity

@Composable
internal fun AutoCompleteContent(activity: AutoCompleteSearchActivity) {
    val vm = activity.viewModel
    val query = vm.query.collectAsState()
    val loading = vm.loading.collectAsState()
    val results = vm.searchResults.collectAsState()
    val selected = vm.selectedItems.collectAsState()
    val state = vm.uiState.collectAsState()

    val recent = vm.recentLocations.collectAsState()

    ActionButton(false) {
        // Search results take priority; when they are null, the recent locations are shown in the
        // same list.
        AutoCompleteScreen(
            query.value, loading.value, activity::finish, vm::onQueryChanged, { vm.onQueryChanged("") },
            vm::onCurrentLocationClicked, results.value ?: recent.value, state.value, vm::selectItem,
            { vm.onQueryChanged(it.name) }, { vm.postNavigation(app.ui.event.CreateNew()) },
        )
    }
}
