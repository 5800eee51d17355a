package app.registration

import app.auth.result.AuthCredentialWrapper

/** The registration form's e-mail and password, with the credential pending when it was sent. */
data class RegistrationRequest(
    val email: String,
    val password: String,
    val pendingRequest: AuthCredentialWrapper?,
)
