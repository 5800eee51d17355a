/*
 * Emits the stored boolean once into the view model's refreshRequests flow.
 */
package app.communities

class CollectBooleanJob(
    private val value: Boolean,
    private val viewModel: CommunityViewModel,
) {
    suspend fun run() {
        viewModel.refreshRequests.emit(value)
    }
}
