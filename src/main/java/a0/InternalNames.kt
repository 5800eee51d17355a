@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package a0

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias q_2 = androidx.compose.foundation.gestures.DefaultFlingBehavior
typealias w_2 = androidx.compose.foundation.gestures.DragEvent.DragDelta
