/*
 * Stand-in for the Kotlin extension of Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links-ktx), which
 * the Maven registry here does not serve. The library itself (firebase-dynamic-links 18.0.0) is served and in the
 * build: the extension hands on to it. Used by app/auth5/EmailActionHandler.kt.
 */
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The FirebaseDynamicLinks instance of the default app. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
