package U0

// Obfuscated names of Compose ui-geometry classes, joined to the library classes.
typealias d_2 = androidx.compose.ui.geometry.Rect
typealias e_2 = androidx.compose.ui.geometry.RoundRect
typealias f_2 = androidx.compose.ui.geometry.Size
typealias b_2 = androidx.compose.ui.geometry.MutableRect
