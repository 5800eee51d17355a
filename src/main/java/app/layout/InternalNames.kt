@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.layout

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ContentDrawer = androidx.compose.ui.node.LayoutNodeDrawScope
typealias InnerCoordinator = androidx.compose.ui.node.InnerNodeCoordinator
typealias LayoutCoordinator = androidx.compose.ui.node.NodeCoordinator
typealias LayoutDelegate = androidx.compose.ui.node.LayoutNodeLayoutDelegate
typealias LayoutNode = androidx.compose.ui.node.LayoutNode
typealias LayoutTreeNode = androidx.compose.ui.node.LayoutNode
typealias MeasureDelegate = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
typealias PaddingValuesImpl = androidx.compose.foundation.layout.PaddingValuesImpl
typealias ParentUsage = androidx.compose.ui.node.LayoutNode.UsageByParent
