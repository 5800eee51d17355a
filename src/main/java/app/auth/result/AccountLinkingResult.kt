package app.auth.result

/** A sign-in that ended by linking the provider's account to an existing one. */
object AccountLinkingResult : AuthResult2()
