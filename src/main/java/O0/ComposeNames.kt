package O0

// Obfuscated names of Compose UI classes, joined to the library classes.
typealias p_2 = androidx.compose.ui.Modifier
