/*
 * Names the account provider and auth error code types here.
 */
package f4

typealias AccountProvider = app.account.AccountProvider
typealias AuthErrorCode = app.account.AuthErrorCode
