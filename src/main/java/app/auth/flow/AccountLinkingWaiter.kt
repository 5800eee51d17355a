package app.auth.flow

// Emits the account linking event.
class AccountLinkingWaiter(
    private val viewModel: AuthViewModel,
) {

    suspend fun run() {
        // Receivers must match this event string exactly.
        viewModel._events.emit("account_linking")
    }
}
