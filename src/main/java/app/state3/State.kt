package app.state3

import app.model.LoginMethod

/**
 * The state of the sign-in screen. Each step ([Active], [EnterEmail], [EnterPassword],
 * [LoginWithRestrictedEmailPattern]) passes the values it knows; the others keep these defaults.
 */
sealed class State(
    open val identityProviders: List<LoginMethod>,
    open val hasGuestMode: Boolean,
    open val email: String = "",
    open val password: String = "",
    open val isButtonEnabled: Boolean = false,
    open val isLoading: Boolean = false,
    open val signInOptions: List<LoginMethod> = emptyList(),
    open val selectedMethod: LoginMethod? = null,
    open val usedLoginProviderIdFromCredential: String? = null,
)
