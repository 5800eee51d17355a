/*
 * Exposes the loaded project list as a StateFlow that starts as an empty list. Because it starts
 * eagerly in the view model scope, loading runs once on creation even with no collector.
 */
package app.auth.keys

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import provider.LicenseProvider
import ui.state.BaseViewModel

class LicensesViewModel(
    licenseProvider: LicenseProvider
) : BaseViewModel() {

    val licenseProvider: LicenseProvider = licenseProvider

    /**
     * An empty value means loading has not finished, and the detail route waits while it is empty.
     */
    val uiState: StateFlow<List<ThirdPartyProjectUiWrapper>> =
        flow {
            loadProjects(this@LicensesViewModel)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )
}
