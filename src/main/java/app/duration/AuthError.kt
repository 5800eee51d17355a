package app.duration

/** A Firebase e-mail action or re-authentication failed; the cause is not kept. */
class AuthError : Exception()
