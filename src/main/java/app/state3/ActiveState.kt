/*
 * Active carries only the provider list, guest-mode flag, sign-in options and credential provider
 * id into State. It leaves every other State field to that constructor's defaults.
 */
package app.state3

import app.model.LoginMethod

data class Active(
    override val identityProviders: List<LoginMethod>,
    override val hasGuestMode: Boolean,
    override val signInOptions: List<LoginMethod> = emptyList(),
    override val usedLoginProviderIdFromCredential: String? = null,
) : State(
    identityProviders = identityProviders,
    hasGuestMode = hasGuestMode,
    signInOptions = signInOptions,
    usedLoginProviderIdFromCredential = usedLoginProviderIdFromCredential,
)
