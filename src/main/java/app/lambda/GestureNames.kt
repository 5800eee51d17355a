package app.lambda

// Obfuscated names of Compose foundation gesture classes, joined to the library classes.
typealias c0_2 = androidx.compose.foundation.gestures.FlingBehavior
typealias g0_2 = androidx.compose.foundation.gestures.Orientation
