/*
 * Carries a Firebase credential from a sign-in collision until linkCredential links it.
 */
package app.auth6

import app.auth.result.AuthCredentialWrapper
import com.google.firebase.auth.AuthCredential

data class FirebasePendingAuthCredential(
    val credential: AuthCredential,
) : AuthCredentialWrapper
