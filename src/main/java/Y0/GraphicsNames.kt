package Y0

// Obfuscated names of Compose ui-graphics classes, joined to the library classes.
typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
