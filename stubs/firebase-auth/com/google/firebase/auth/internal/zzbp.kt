/*
 * Stand-in for an internal interface of Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry
 * here does not serve. app/ui4/DispatchAdapter.kt implements it: given the application and a site key, it hands out
 * the reCAPTCHA client that sign-in requests would carry. The sign-in stand-in (FirebaseAuth) asks for none.
 */
package com.google.firebase.auth.internal

import android.app.Application
import com.google.android.gms.tasks.Task

interface zzbp {
    fun zza(application: Application, siteKey: String): Task<*>
}
