package Ah

// Obfuscated name of a Compose ui pointer-input class, joined to the library class.
typealias P = androidx.compose.ui.input.pointer.util.VelocityTracker
