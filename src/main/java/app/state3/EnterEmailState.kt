package app.state3

import app.model.LoginMethod

/**
 * User is entering their email address to begin sign-in.
 */
data class EnterEmail(
    override val identityProviders: List<LoginMethod>,
    override val hasGuestMode: Boolean,
    override val email: String,
    override val isButtonEnabled: Boolean,
    override val isLoading: Boolean = false,
    override val signInOptions: List<LoginMethod> = emptyList(),
    override val usedLoginProviderIdFromCredential: String? = null,
) : State(
    identityProviders = identityProviders,
    hasGuestMode = hasGuestMode,
    email = email,
    isButtonEnabled = isButtonEnabled,
    signInOptions = signInOptions,
    isLoading = isLoading,
    usedLoginProviderIdFromCredential = usedLoginProviderIdFromCredential,
)
