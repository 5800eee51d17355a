/*
 * Stores the id as selected, then starts its monitor load in viewModelScope, so invoke returns
 * without waiting.
 */
package galsalia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SetIdLambda(
    private val viewModel: MonitorListViewModel,
    private val id: String,
){

    operator fun invoke() {
        viewModel.selectedMonitorId = id
        viewModel.viewModelScope.launch {
            LoadMonitorsLambda(viewModel, id)()
        }
    }
}
