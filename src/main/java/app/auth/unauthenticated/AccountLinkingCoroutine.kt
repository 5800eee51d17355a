package app.auth.unauthenticated

/**
 * A helper class to encapsulate account-linking behavior.
 */
class AccountLinkingCoroutine(
    private val viewModel: AuthViewModel,
) {
    suspend fun run() {
        // Sends the fixed "account_linking" key once per run.
        viewModel.loginSuccessEvents.emit("account_linking")
    }
}
