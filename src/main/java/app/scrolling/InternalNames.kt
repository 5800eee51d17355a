@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.scrolling

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ScrollAnimationState = androidx.compose.foundation.gestures.UpdatableAnimationState
typealias ScrollIntoViewNode = androidx.compose.foundation.gestures.ContentInViewNode
typealias ScrollRequest = androidx.compose.foundation.gestures.ContentInViewNode.Request
