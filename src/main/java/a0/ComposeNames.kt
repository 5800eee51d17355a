package a0

// Obfuscated names of Compose classes, joined to the library classes.
typealias n_2 = androidx.compose.foundation.gestures.ScrollScope
typealias c0_2 = androidx.compose.foundation.gestures.FlingBehavior
typealias g0_2 = androidx.compose.foundation.gestures.Orientation
