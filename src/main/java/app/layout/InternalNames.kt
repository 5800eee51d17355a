@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.layout

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias ContentDrawer = androidx.compose.ui.node.LayoutNodeDrawScope
typealias InnerCoordinator = androidx.compose.ui.node.InnerNodeCoordinator
typealias LayoutCoordinator = androidx.compose.ui.node.NodeCoordinator
typealias LayoutDelegate = androidx.compose.ui.node.LayoutNodeLayoutDelegate
typealias LayoutNode = androidx.compose.ui.node.LayoutNode
typealias LayoutTreeNode = androidx.compose.ui.node.LayoutNode
typealias MeasureDelegate = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
typealias PaddingValuesImpl = androidx.compose.foundation.layout.PaddingValuesImpl
typealias ParentUsage = androidx.compose.ui.node.LayoutNode.UsageByParent
