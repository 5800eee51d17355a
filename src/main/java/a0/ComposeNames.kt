package a0

// Obfuscated names of Compose classes, joined to the library classes.
typealias n_2 = androidx.compose.foundation.gestures.ScrollScope
