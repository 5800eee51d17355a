package app.auth.flow

// Publishes the current form fields as a new state, then registers with the token.
class RegisterStateUpdater(
    private val viewModel: AuthViewModel,
    private val state: RegistrationState,
    private val token: String?,
) {

    suspend fun run() {
        // The form state is published before registering, so observers see the in-progress state
        // even if registration fails.
        viewModel.uiState.value = SignUpInProgress(
            state.email,
            state.password,
            state.code,
            state.isPasswordVisible,
            state.consents,
            state.msp,
            state.groups,
            state.registration,
            state.message,
            state.consentErrors,
        )
        AuthViewModel.registerUser(viewModel, token)
    }
}
