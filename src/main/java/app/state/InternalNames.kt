@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.state

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias Holder6 = androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
typealias Lookup<T> = androidx.compose.animation.AnimatedContentTransitionScopeImpl<T>
typealias Provider = androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>.SizeModifier
