package app.state3

/**
 * The sign-in screen's state under the names its callers use (app/auth/unauthenticated, the unauthenticated
 * activity, the screen's composables): one model, [State] and its steps. ViewState.java / InitialState.java are the
 * compiled Java form of the same model (their fields in constructor order are State's: items = identityProviders,
 * loading = hasGuestMode, title = email, subtitle = password, …); callers use this Kotlin form.
 */
typealias ActiveState = Active
typealias EnterEmailState = EnterEmail
typealias EnterPasswordState = EnterPassword
typealias RestrictedEmailPatternState = LoginWithRestrictedEmailPattern

/**
 * The state before the screen has read its configuration (no providers, no guest mode): the Kotlin form of
 * InitialState.INITIAL, which every default of the constructor gives.
 */
data object Initial : State(identityProviders = emptyList(), hasGuestMode = false)
