/*
 * Part of the stand-in for the ID-verification capture SDK (see stubs/ixsafen/com/ixsafen/android/sdk/capture): the
 * SDK's marker annotation for its own classes, which ui/widget/FlowProgressIndicatorView.kt carries.
 */
package annotations

/** Marks a class as used inside the capture SDK. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class UsedInSdk
