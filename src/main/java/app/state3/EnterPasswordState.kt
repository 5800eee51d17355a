package app.state3

import app.model.LoginMethod

/**
 * User is entering their password.
 */
data class EnterPassword(
    override val identityProviders: List<LoginMethod>,
    override val hasGuestMode: Boolean,
    override val email: String,
    override val password: String,
    override val isButtonEnabled: Boolean,
    override val isLoading: Boolean,
    override val usedLoginProviderIdFromCredential: String? = null,
) : State(
    identityProviders = identityProviders,
    hasGuestMode = hasGuestMode,
    email = email,
    password = password,
    isButtonEnabled = isButtonEnabled,
    isLoading = isLoading,
    usedLoginProviderIdFromCredential = usedLoginProviderIdFromCredential,
)
