/*
 * Delegates to the repository's getSearchAgents, adding nothing of its own.
 */
package app.favorites

class PendingSyncLambda(
    private val repository: RideSharingRepository2,
) {
    suspend fun invoke() = repository.getSearchAgents()
}
