/*
 * Emits "filter" on the view model's filterEvents each time this suspend function object is
 * invoked.
 */
package app.ridesharing.search

import kotlinx.coroutines.CoroutineScope

class CollectFiltersAction(
    private val viewModel: RideSharingSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filterEvents.emit("filter")
    }
}
