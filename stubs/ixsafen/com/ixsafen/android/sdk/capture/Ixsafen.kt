/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture

import android.app.Activity
import android.content.Intent
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

/** Starts a flow and reads its result. */
interface Ixsafen {

    /** Walks the flow of config on top of activity; its result reaches activity's onActivityResult(requestCode). */
    fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig)

    /** Hands the result of a flow (resultCode and data from onActivityResult) to listener. */
    fun handleActivityResult(resultCode: Int, data: Intent?, listener: IxsafenResultListener)

    interface IxsafenResultListener {
        /** The user went through every step. */
        fun userCompleted(captures: Captures)

        /** The user left the flow before its end. */
        fun userExited(exitCode: ExitCode)

        /** The flow could not run, or its result could not be read. */
        fun onError(exception: IxsafenException)
    }
}
