@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.node

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias LayoutNode = androidx.compose.ui.node.LayoutNode
typealias LayoutNodeLayoutDelegate = androidx.compose.ui.node.LayoutNodeLayoutDelegate
typealias NodeSetters = androidx.compose.ui.node.ComposeUiNode.Companion
