package app.state3

import app.model.LoginMethod

/**
 * Login for an email address that matches a restricted pattern, with its [selectedMethod].
 */
data class LoginWithRestrictedEmailPattern(
    override val identityProviders: List<LoginMethod>,
    override val hasGuestMode: Boolean,
    override val email: String,
    override val selectedMethod: LoginMethod?,
    override val usedLoginProviderIdFromCredential: String? = null,
) : State(
    identityProviders = identityProviders,
    hasGuestMode = hasGuestMode,
    email = email,
    isButtonEnabled = true,
    selectedMethod = selectedMethod,
    usedLoginProviderIdFromCredential = usedLoginProviderIdFromCredential,
)
