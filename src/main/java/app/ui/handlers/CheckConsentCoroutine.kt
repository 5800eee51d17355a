package app.ui.handlers

/**
 * Sets [AcceptedSuccess] when the provider call for [connectionId] returns true,
 * else [AcceptedError] with the current state's data.
 *
 * @param connectionId
 * Connection id
 *
 */
suspend fun ConnectionViewModel.CheckConsentCoroutine(connectionId: String) {
    val hasGivenConsent = communityConnectionsProvider.isBlocked(connectionId)
    // True keeps only the community. False keeps the community and all three flags in the error
    // state.
    connectionState.value = if (hasGivenConsent) {
        AcceptedSuccess(connectionState.value.community)
    } else {
        AcceptedError(
            connectionState.value.community,
            connectionState.value.hasGivenConsent,
            connectionState.value.onlyJoiningPossible,
            connectionState.value.isCommunityInBlockList)
    }
}
