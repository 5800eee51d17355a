package app.ui.handlers

/**
 * Sets [InvitationIdle] when the provider's result for [connectionId] is empty,
 * else [DeclinedError] with the current state's data.
 *
 * @param connectionId
 * Community id passed to the provider
 */
suspend fun ConnectionViewModel.LoadPrivacyStatusCoroutine(connectionId: String) {
    // An empty result drops the community and flags. A non-empty one keeps the current data in
    // DeclinedError.
    connectionState.value =  if (communityConnectionsProvider.declineConnection(connectionId).isEmpty()) {
        InvitationIdle
    } else {
        DeclinedError(
            connectionState.value.community,
            connectionState.value.hasGivenConsent,
            connectionState.value.onlyJoiningPossible,
            connectionState.value.isCommunityInBlockList
        )
    }
}
