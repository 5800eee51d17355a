/*
 * Fetches the energy monitors for an id from the connections provider and publishes them in a
 * state flow as one flat list of named metering points. loadMonitors does the fetch and the state
 * update. refresh reuses the id held in selectedMonitorId, so that id must be set first, as
 * SetIdLambda does, and it runs the load in viewModelScope.
 */
package galsalia

import androidx.lifecycle.viewModelScope
import app.billing.result.CommunityConnectionsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval

class MonitorListViewModel(
    val communityConnectionsProvider: CommunityConnectionsProvider,
    private val chartFormatter: GalsaLiaComparisonKt,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(GalsaLiaListViewState(true, false, emptyList(), null))
    val state = stateFlow.asStateFlow()

    var selectedMonitorId: String? = null

    // Loads the monitors for the given id and publishes their metering points
    suspend fun loadMonitors(id: String) {
        val monitors = communityConnectionsProvider.getEnergyMonitorsById(id)

        stateFlow.update {
            // Each metering point becomes one entry, tagged with its monitor's id and name and
            // with a monthly comparison label. For example, monitors with 2 and 3 points give 5
            // entries. mapNotNull drops monitors whose points are null, and a null monitor list
            // yields an empty list.
            val namedPoints = monitors?.mapNotNull { monitor ->
                monitor.meteringPoints?.map { point ->
                    NamedMeteringPoint(
                        monitor.id,
                        monitor.displayName,
                        point,
                        chartFormatter.buildComparisonLabel(point.dataOverview, point.unit, GalsaLiaDataInterval.MONTH)
                    )
                }
            }?.flatten() ?: emptyList()
            // Only isLoading and the list change; every other state field keeps its value.
            it.copy(
                isLoading = false,
                namedMeteringPoints = namedPoints
            )
        }
    }

    // Reloads the monitors of the currently selected id
    fun refresh() {
        // Does nothing until an id has been selected.
        val id = selectedMonitorId ?: return
        viewModelScope.launch {
            ReloadMonitorsLambda(this@MonitorListViewModel, id)()
        }
    }
}
