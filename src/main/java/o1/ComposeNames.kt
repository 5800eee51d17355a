package o1

// Obfuscated names of Compose classes, joined to the library classes.
typealias i0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
