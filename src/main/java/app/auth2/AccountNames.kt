/*
 * Re-exports five app.account types under the same names, so this package can use them
 * unqualified.
 */
package app.auth2

typealias AccountProvider = app.account.AccountProvider
typealias AuthState = app.account.AuthState
typealias AuthErrorCode = app.account.AuthErrorCode
typealias PasswordErrorCode = app.account.PasswordErrorCode
typealias PasswordResetError = app.account.PasswordResetError
