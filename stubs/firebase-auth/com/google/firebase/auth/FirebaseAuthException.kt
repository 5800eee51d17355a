/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * The exceptions the app tells apart (app/auth4/AuthRepository.kt, app/auth6/FirebaseAuthService.kt, the app/ui4 files):
 * each carries an error code such as "ERROR_INVALID_EMAIL".
 */
package com.google.firebase.auth

import com.google.firebase.FirebaseException

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** Bad email format, wrong password, or an unusable credential. */
open class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

/** A password below the minimum length; a kind of invalid credential, as the app's checks expect. */
class FirebaseAuthWeakPasswordException(errorCode: String, message: String, val reason: String?) :
    FirebaseAuthInvalidCredentialsException(errorCode, message)

/** No such account, or the signed-in account is gone. */
class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

/** The email or credential already belongs to another account. */
class FirebaseAuthUserCollisionException(
    errorCode: String,
    message: String,
    val email: String? = null,
    /** A provider's credential that can be linked to the account of [email] once its user has signed in. */
    val updatedCredential: AuthCredential? = null,
) : FirebaseAuthException(errorCode, message)
