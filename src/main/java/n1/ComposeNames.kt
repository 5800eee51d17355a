package n1

// Obfuscated names of Compose classes, joined to the library classes.
typealias w0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
