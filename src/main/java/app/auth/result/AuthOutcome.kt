package app.auth.result

/** How a request to confirm the e-mail address with an onboarding secret ended. */
sealed class AuthOutcome

object Success : AuthOutcome()

object SecretInvalid : AuthOutcome()

object Unavailable : AuthOutcome()
