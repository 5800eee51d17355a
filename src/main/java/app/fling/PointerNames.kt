package app.fling

// Names of Compose pointer input classes, joined to the library classes.
typealias Pair2 = androidx.compose.ui.input.pointer.util.VelocityTracker
