/*
 * Stand-in for an internal helper of Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here
 * does not serve. app/ui4/ProfileInstallerCallback.kt turns a missing exception message into the message of a
 * FirebaseAuthException with it: a null string becomes the empty string.
 */
package com.google.android.gms.internal.firebase_auth_api

object zzah {
    @JvmStatic
    fun zzb(s: String?): String = s ?: ""
}
