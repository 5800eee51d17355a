/*
 * Declines the connection with the given id through the provider. On success it emits true through
 * EmitTrueJob; on failure it hands the failure's boolean value to CollectBooleanJob.
 */
package app.communities

class FetchConnectionsJob(
    private val viewModel: CommunityViewModel,
    private val connectionId: String,
) {
    suspend fun run() {
        viewModel.communityConnectionsProvider.declineConnection(connectionId)
            .onSuccess {
                EmitTrueJob(viewModel).run()
            }
            .onFailure { value ->
                CollectBooleanJob(value, viewModel).run()
            }
    }
}
