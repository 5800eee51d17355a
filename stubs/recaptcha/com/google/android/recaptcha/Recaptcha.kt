/*
 * Stand-in for reCAPTCHA Enterprise for Android (com.google.android.recaptcha:recaptcha), which the Maven registry here
 * does not serve. A bot-check service: the stand-in only hands out a client bound to the application and site key, as
 * app/ui4/DispatchAdapter.kt asks; it talks to no reCAPTCHA server.
 */
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Recaptcha {
    /** A client for [siteKey]; a blank key fails, as no site could match it. */
    @JvmStatic
    fun getTasksClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        if (siteKey.isBlank()) {
            Tasks.forException(IllegalArgumentException("reCAPTCHA site key is blank"))
        } else {
            Tasks.forResult(RecaptchaTasksClient(application, siteKey))
        }
}

/** The client of one site key within one application. */
class RecaptchaTasksClient internal constructor(val application: Application, val siteKey: String)
