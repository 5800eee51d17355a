/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture.ui.options.stepbuilder

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.DocumentCaptureStep
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

/** Builds a document capture step. */
class DocumentCaptureStepBuilder private constructor(private val documentType: DocumentType) {

    fun build(): FlowStep = DocumentCaptureStep(documentType)

    companion object {
        /** A step for the user's driving licence. */
        @JvmStatic
        fun forDrivingLicence() = DocumentCaptureStepBuilder(DocumentType.DRIVING_LICENCE)
    }
}
