package u1

// Obfuscated names of Compose classes, joined to the library classes.
typealias j_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
typealias n_2 = androidx.compose.ui.semantics.SemanticsNode
typealias t_2<T> = androidx.compose.ui.semantics.SemanticsPropertyKey<T>
