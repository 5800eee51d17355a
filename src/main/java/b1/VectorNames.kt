package b1

// Obfuscated name of a Compose ui-graphics vector class, joined to the library class.
typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
