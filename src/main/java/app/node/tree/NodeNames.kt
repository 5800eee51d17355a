package app.node.tree

// Renamed names of Compose UI node classes, joined to the library classes.
typealias DelegatingTreeNode = androidx.compose.ui.node.DelegatingNode
