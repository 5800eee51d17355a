/*
 * Auth result carrying an optional email plus a pending Firebase credential.
 */
package app.auth.result

import app.auth6.FirebasePendingCredential

data class AccountCollision(val email: String?, val pendingAuthCredential: FirebasePendingCredential) : AuthResult2()
