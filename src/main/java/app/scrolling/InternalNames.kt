@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.scrolling

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias ScrollAnimationState = androidx.compose.foundation.gestures.UpdatableAnimationState
typealias ScrollIntoViewNode = androidx.compose.foundation.gestures.ContentInViewNode
typealias ScrollRequest = androidx.compose.foundation.gestures.ContentInViewNode.Request
