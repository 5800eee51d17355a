/*
 * Captures a view model and id so that invoking it suspends until that id's monitors are loaded.
 */
package galsalia

class LoadMonitorsLambda(
    private val viewModel: MonitorListViewModel,
    private val id: String,
){
    suspend operator fun invoke() {
        viewModel.loadMonitors(id)
    }
}
