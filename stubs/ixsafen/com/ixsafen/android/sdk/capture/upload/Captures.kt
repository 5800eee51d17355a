/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture.upload

import com.ixsafen.android.sdk.capture.DocumentType
import java.io.Serializable

/**
 * What the user went through: the document and the face step they confirmed (null where the flow had no such step).
 */
class Captures(val document: Document?, val face: Face?) : Serializable {

    /** A confirmed document step. */
    class Document(val type: DocumentType) : Serializable

    /** A confirmed face step, of the given variant ("photo"). */
    class Face(val variant: String) : Serializable

    override fun toString(): String = "Captures(document=${document?.type}, face=${face?.variant})"
}
