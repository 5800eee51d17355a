package animation

// Renamed names of Compose animation classes, joined to the library classes.
typealias Easing = androidx.compose.animation.core.Easing
