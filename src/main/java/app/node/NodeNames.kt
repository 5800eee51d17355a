package app.node

// Renamed names of Compose UI node classes, joined to the library classes.
typealias TreeNode = androidx.compose.ui.Modifier.Node
