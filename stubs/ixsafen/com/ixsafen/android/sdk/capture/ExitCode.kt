/*
 * Stand-in for the ID-verification capture SDK (com.ixsafen.android.sdk.capture), a vendor SDK with no registry
 * artifact that drives a camera / NFC capture flow on the device. The stand-in keeps the SDK's entry API that
 * app/account4/IxsafenActivity2.kt calls and walks the configured steps as plain dialogs: the user confirms each step
 * or leaves, and the result comes back through the host activity's onActivityResult. Nothing is photographed or
 * read; the backend (PUT ixsafen/initiateCheck) decides the check.
 */
package com.ixsafen.android.sdk.capture

/** Why the user left the flow before its end. */
enum class ExitCode {
    /** The user closed the flow (Exit button or back). */
    USER_LEFT_ACTIVITY,
}
