@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.node

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias LayoutNode = androidx.compose.ui.node.LayoutNode
typealias LayoutNodeLayoutDelegate = androidx.compose.ui.node.LayoutNodeLayoutDelegate
typealias NodeSetters = androidx.compose.ui.node.ComposeUiNode.Companion
