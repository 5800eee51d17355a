package B1

// Obfuscated names of Compose text classes, joined to the library classes.
typealias F_2 = androidx.compose.ui.text.font.FontWeight
typealias A_2 = androidx.compose.ui.text.font.FontSynthesis
typealias q_2 = androidx.compose.ui.text.font.Font
typealias z_2 = androidx.compose.ui.text.font.FontStyle
