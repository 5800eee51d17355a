package modifiers

// Names of Compose ui modifier classes, joined to the library classes.
typealias Alignments = androidx.compose.ui.Alignment.Companion
typealias EmptyModifier = androidx.compose.ui.Modifier.Companion
typealias Modifier = androidx.compose.ui.Modifier
typealias ModifierChain = androidx.compose.ui.Modifier
typealias UiModifier = androidx.compose.ui.Modifier
