/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.io.Serializable

/** The steps of a flow and the SDK token that authorises it (from the backend: POST ixsafen/sdkToken/{id}). */
class IxsafenConfig private constructor(val flowSteps: List<FlowStep>, val sdkToken: String?) : Serializable {

    class Builder internal constructor(context: Context) {
        private var steps: List<FlowStep> = emptyList()
        private var token: String? = null

        /** The steps, in the order the user goes through them. */
        fun withCustomFlow(steps: Array<FlowStep>): Builder {
            this.steps = steps.toList()
            return this
        }

        fun withSDKToken(token: String?): Builder {
            this.token = token
            return this
        }

        fun build(): IxsafenConfig = IxsafenConfig(steps, token)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
