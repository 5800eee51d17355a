package app.auth.result

/** How a sign-in through an identity provider ended. */
abstract class AuthResult2 {
    object Success : AuthResult2()
    object Cancelled : AuthResult2()
    /** The configured provider offers no such sign-in (OAuth password grant, anonymous). */
    object LoginUnavailable : AuthResult2()
}

typealias AuthResult = AuthResult2
typealias SignInSuccess = AuthResult2.Success
typealias AuthSuccess = AuthResult2.Success
typealias CredentialsRequired = AuthResult2.Success
typealias LoginUnavailable = AuthResult2.LoginUnavailable
typealias AuthError2 = Error
