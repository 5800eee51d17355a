/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture.ui.options

import com.ixsafen.android.sdk.capture.DocumentType
import java.io.Serializable

/**
 * One screen of the flow: its title, what it asks of the user, and the label of the button that goes on.
 */
open class FlowStep internal constructor(
    val title: String,
    val message: String,
    val actionLabel: String,
) : Serializable {
    companion object {
        /** The opening screen. */
        @JvmField
        val WELCOME = FlowStep(
            "Verify your identity",
            "You will be asked for your document and for a photo of your face.",
            "Start",
        )

        /** The closing screen: going on from it completes the flow. */
        @JvmField
        val FINAL = FlowStep("Thank you", "Your verification has been submitted.", "Finish")
    }
}

/** A step that asks for one document. */
class DocumentCaptureStep internal constructor(val documentType: DocumentType) : FlowStep(
    "Your ${documentType.label}",
    "Place your ${documentType.label} in front of the camera.",
    "Continue",
)

/** A step that asks for the user's face; with an intro, an explanation comes first. */
class FaceCaptureStep internal constructor(val variant: String, val showIntro: Boolean) : FlowStep(
    "Your face",
    "Look straight at the camera.",
    "Continue",
)
