package b0

// Obfuscated names of Compose classes, joined to the library classes.
typealias n_2 = androidx.compose.foundation.gestures.snapping.SnapPosition
