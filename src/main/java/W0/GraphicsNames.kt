package W0

// Obfuscated names of Compose ui-graphics classes, joined to the library classes.
typealias c_2 = androidx.compose.ui.graphics.colorspace.ColorSpace
typealias d_2 = androidx.compose.ui.graphics.colorspace.ColorSpaces
