/*
 * Emits true into the view model's userRefreshes flow.
 */
package app.communities

class EmitTrueJob(
    private val viewModel: CommunityViewModel,
) {
    suspend fun run() {
        viewModel.userRefreshes.emit(true)
    }
}
