package f1

// Obfuscated names of Compose ui input classes, joined to the library classes.
typealias b_2 = androidx.compose.ui.input.key.KeyEvent
