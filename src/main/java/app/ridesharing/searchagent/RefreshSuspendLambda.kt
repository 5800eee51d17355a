/*
 * Runs a location mutation for the query through the repository's errorHandler. On a true result
 * it sets the search-agent state to FeedbackRepository, otherwise to BuildTripPointContinuation.
 */
package app.ridesharing.searchagent

import app.billing.result.RideSharingProvider
import app.favorites.LocationMutationLambda
import app.favorites.RideSharingRepository2

class RefreshSuspendLambda(val repository: SearchAgentViewModel, val query: String) {
    suspend fun refresh() {
        val provider: RideSharingProvider = this.repository.rideSharingProvider
        val repo: RideSharingRepository2 = provider as RideSharingRepository2
        // Only an exact true counts as success; false and null both take the else branch.
        if (repo.errorHandler.execute(null, LocationMutationLambda(repo, this.query, null)) == true) {
            this.repository.searchAgentState.value = FeedbackRepository
        } else {
            this.repository.searchAgentState.value = BuildTripPointContinuation
        }
    }
}
