package app.auth.state

typealias AccountProvider = app.account.AccountProvider
/** The state that lets the session go on. */
typealias AuthState = app.account.AuthState.Unknown
typealias AuthEmailState = app.account.AuthState.AuthEmailState
typealias NoUserState = app.account.AuthState.NoUserState
