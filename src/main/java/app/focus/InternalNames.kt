@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.focus

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias FocusBatchInvalidator = androidx.compose.ui.focus.FocusInvalidationManager
typealias FocusStatus = androidx.compose.ui.focus.FocusStateImpl
typealias TargetNode = androidx.compose.ui.focus.FocusTargetNode
