/*
 * Makes app.account.PasswordErrorCode usable in app.auth under the same name.
 */
package app.auth

typealias PasswordErrorCode = app.account.PasswordErrorCode
