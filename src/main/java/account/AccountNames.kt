/*
 * Lets code in this package name app.account.AccountProvider without importing it.
 */
package account

typealias AccountProvider = app.account.AccountProvider
