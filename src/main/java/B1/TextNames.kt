package B1

// Obfuscated names of Compose text classes, joined to the library classes.
typealias F_2 = androidx.compose.ui.text.font.FontWeight
