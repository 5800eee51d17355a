/*
 * Wraps a string and a mode number so they can serve both as a scope callback, which hands the
 * string to the scope, and as a success continuation.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.SuccessContinuation
import io.sentry.ScopeCallback
import io.sentry.IScope

internal class i(@JvmField val value: String, @JvmField val mode: Int) : SuccessContinuation<Any?, Any?>, ScopeCallback {


    override fun g(it: IScope) {
        when (mode) {
            2-> {
                it.o(value)
            }
            else-> {
                it.o(value)

            }
        }
    }

    /**
     * Mode 0 goes to m and any other mode goes to g. The result must be an A_2, or the cast throws
     * ClassCastException.
     */
    override fun then(result: Any?) = when (mode) {
        0-> {
            FirebaseMessaging.m(value, result as A_2)
        }
        else-> {
            FirebaseMessaging.g(value, result as A_2)

        }
    }



}
