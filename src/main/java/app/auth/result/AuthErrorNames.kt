/*
 * Makes app.account.AuthErrorCode usable in app.auth.result under the same name.
 */
package app.auth.result

typealias AuthErrorCode = app.account.AuthErrorCode
