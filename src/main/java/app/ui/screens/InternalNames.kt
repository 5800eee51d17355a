@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.screens

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias PlacementRequest = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
typealias PlacementTarget = androidx.compose.ui.node.LayoutNodeLayoutDelegate
typealias TreeNode = androidx.compose.ui.node.LayoutNode
