/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs in its own activity
 * (FlowActivity, started for result like the SDK's capture screens): the user confirms each step or leaves, and the
 * result comes back through the host activity's onActivityResult. Nothing is photographed or read; the backend
 * (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture.internal.flow

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.options.DocumentCaptureStep
import com.ixsafen.android.sdk.capture.ui.options.FaceCaptureStep
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.upload.Captures

/**
 * Runs a flow in [FlowActivity], started for result on the host activity; its outcome reaches the host's
 * onActivityResult: RESULT_OK with the captures, RESULT_CANCELED with the exit code, or RESULT_ERROR with a message.
 */
internal class DialogFlowClient(private val context: Context) : Ixsafen {

    override fun startActivityForResult(activity: Activity, requestCode: Int, config: IxsafenConfig) {
        activity.startActivityForResult(Intent(activity, FlowActivity::class.java).putExtra(EXTRA_CONFIG, config), requestCode)
    }

    override fun handleActivityResult(resultCode: Int, data: Intent?, listener: Ixsafen.IxsafenResultListener) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                @Suppress("DEPRECATION")
                val captures = data?.getSerializableExtra(EXTRA_CAPTURES) as? Captures
                if (captures != null) {
                    listener.userCompleted(captures)
                } else {
                    listener.onError(IxsafenException("The flow result holds no captures"))
                }
            }
            Activity.RESULT_CANCELED -> {
                val exitCode = data?.getStringExtra(EXTRA_EXIT_CODE)
                    ?.let { name -> ExitCode.entries.firstOrNull { it.name == name } }
                listener.userExited(exitCode ?: ExitCode.USER_LEFT_ACTIVITY)
            }
            RESULT_ERROR -> listener.onError(
                IxsafenException(data?.getStringExtra(EXTRA_ERROR) ?: "The flow failed")
            )
            else -> listener.onError(IxsafenException("Unknown flow result code $resultCode"))
        }
    }

    companion object {
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER
        const val EXTRA_CAPTURES = "com.ixsafen.android.sdk.capture.CAPTURES"
        const val EXTRA_EXIT_CODE = "com.ixsafen.android.sdk.capture.EXIT_CODE"
        const val EXTRA_ERROR = "com.ixsafen.android.sdk.capture.ERROR"
        const val EXTRA_CONFIG = "com.ixsafen.android.sdk.capture.CONFIG"
    }
}

/** The screen a flow runs in: the flow's dialogs over it, finished with the flow's outcome. */
class FlowActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra(DialogFlowClient.EXTRA_CONFIG) as IxsafenConfig
        DialogFlow(this, config).start()
    }
}

/** One run of a flow: shows its steps one after the other and delivers the outcome once. */
private class DialogFlow(
    private val activity: Activity,
    private val config: IxsafenConfig,
) {
    private var document: Captures.Document? = null
    private var face: Captures.Face? = null
    private var delivered = false

    fun start() {
        // The SDK token authorises the flow; without one nothing is shown.
        if (config.sdkToken.isNullOrBlank()) {
            deliver(DialogFlowClient.RESULT_ERROR, Intent().putExtra(DialogFlowClient.EXTRA_ERROR, "No SDK token"))
            return
        }
        show(0, introShown = false)
    }

    private fun show(index: Int, introShown: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        val steps = config.flowSteps
        if (index >= steps.size) {
            deliver(Activity.RESULT_OK, Intent().putExtra(DialogFlowClient.EXTRA_CAPTURES, Captures(document, face)))
            return
        }
        val step = steps[index]
        if (step is FaceCaptureStep && step.showIntro && !introShown) {
            dialog(
                step.title,
                "Next you take a photo of your face. Make sure it is well lit and not covered.",
                "Continue",
            ) { show(index, introShown = true) }
            return
        }
        dialog(step.title, step.message, step.actionLabel) {
            record(step)
            show(index + 1, introShown = false)
        }
    }

    private fun record(step: FlowStep) {
        when (step) {
            is DocumentCaptureStep -> document = Captures.Document(step.documentType)
            is FaceCaptureStep -> face = Captures.Face(step.variant)
        }
    }

    private fun dialog(title: String, message: String, action: String, onNext: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(action) { _, _ -> onNext() }
            .setNegativeButton("Exit") { _, _ -> exit() }
            .setOnCancelListener { exit() }
            .show()
    }

    private fun exit() {
        deliver(
            Activity.RESULT_CANCELED,
            Intent().putExtra(DialogFlowClient.EXTRA_EXIT_CODE, ExitCode.USER_LEFT_ACTIVITY.name),
        )
    }

    private fun deliver(resultCode: Int, data: Intent) {
        if (delivered) return
        delivered = true
        activity.setResult(resultCode, data)
        activity.finish()
    }
}
