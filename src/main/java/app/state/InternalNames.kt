@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.state

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias Holder6 = androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
typealias Lookup<T> = androidx.compose.animation.AnimatedContentTransitionScopeImpl<T>
typealias Provider = androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>.SizeModifier
