package uinode

// Renamed names of Compose UI node classes, joined to the library classes.
typealias DelegatableNode = androidx.compose.ui.node.DelegatableNode
