package e0

// Obfuscated names of Compose classes, joined to the library classes.
typealias h_2 = androidx.compose.foundation.lazy.LazyListScope
