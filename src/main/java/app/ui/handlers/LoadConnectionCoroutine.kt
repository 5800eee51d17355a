/*
 * Sets Active when the provider finds the connection, and otherwise leaves the state unchanged.
 */
package app.ui.handlers

suspend fun ConnectionViewModel.LoadConnectionCoroutine(connectionId: String, onlyJoiningPossible: Boolean?) {
    val isBlocked = communityConnectionsProvider.getBlockedCommunities().contains(connectionId)
    // Consent counts as given when the invitation references no privacy policy file.
    communityConnectionsProvider.fetchCommunityIfCommunityExists(connectionId)?.let { connection ->
        connectionState.value = Active(
            connection,
            connection.invitation.privacyPolicyFileReference == null,
            onlyJoiningPossible ?: false,
            isBlocked)
    }
}
