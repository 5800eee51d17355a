@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.focus

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias FocusBatchInvalidator = androidx.compose.ui.focus.FocusInvalidationManager
typealias FocusStatus = androidx.compose.ui.focus.FocusStateImpl
typealias TargetNode = androidx.compose.ui.focus.FocusTargetNode
