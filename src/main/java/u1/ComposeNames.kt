package u1

// Obfuscated names of Compose classes, joined to the library classes.
typealias j_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
