package app.auth

/** What the e-mail confirmation screen shows (AuthViewModel.uiState). */
sealed interface AuthState

/** Nothing to show yet. */
object IdleState : AuthState

/** A message about the confirmation (an error, or that an e-mail was sent). */
interface AuthError : AuthState
