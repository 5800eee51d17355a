package i1

// Obfuscated names of Compose ui input classes, joined to the library classes.
typealias d_2 = androidx.compose.ui.input.pointer.util.VelocityTracker1D
