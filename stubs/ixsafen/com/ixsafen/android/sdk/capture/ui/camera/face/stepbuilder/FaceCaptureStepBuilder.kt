/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder

import com.ixsafen.android.sdk.capture.ui.options.FaceCaptureStep
import com.ixsafen.android.sdk.capture.ui.options.FlowStep

/** Builds a face capture step; the intro is shown unless turned off. */
class FaceCaptureStepBuilder private constructor(private val variant: String) {
    private var showIntro = true

    fun withIntro(showIntro: Boolean): FaceCaptureStepBuilder {
        this.showIntro = showIntro
        return this
    }

    fun build(): FlowStep = FaceCaptureStep(variant, showIntro)

    companion object {
        /** A step for a photo of the user's face. */
        @JvmStatic
        fun forPhoto() = FaceCaptureStepBuilder("photo")
    }
}
