package app.auth.unauthenticated

/**
 * A helper class to encapsulate account-linking behavior.
 */
class AccountLinkingCoroutine(
    private val viewModel: AuthViewModel,
) {
    suspend fun run() {
        // Sends the fixed "account_linking" route once per run.
        viewModel.routeEvents.emit("account_linking")
    }
}
