package app.tsp.viewmodel

import app.store3.DataSource

/**
 * The services list's pull to refresh (the caller sets [TspViewModel.flagState] first): reads the visible TSPs from the
 * server, which replaces the stored list, so observeTsps hands the new list to the screen; then the flag goes down.
 */
class TspRefreshCoroutine(private val viewModel: TspViewModel) {
    suspend fun run() {
        try {
            viewModel.tspProvider.getVisibleTsps(DataSource.Remote)
        } finally {
            viewModel.flagState.value = false
        }
    }
}
