package modifier

// Names of Compose ui modifier classes, joined to the library classes.
typealias Alignments = androidx.compose.ui.Alignment.Companion
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
typealias Modifier = androidx.compose.ui.Modifier
typealias Modifier2 = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
typealias ModifierNode = androidx.compose.ui.node.DelegatableNode
