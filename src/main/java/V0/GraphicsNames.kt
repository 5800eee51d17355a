package V0

// Obfuscated names of Compose ui-graphics classes, joined to the library classes.
typealias v_2 = androidx.compose.ui.graphics.Color
typealias Q_2 = androidx.compose.ui.graphics.Shape
typealias L_2 = androidx.compose.ui.graphics.Shape
typealias T_2 = androidx.compose.ui.graphics.SolidColor
typealias g_2 = androidx.compose.ui.graphics.ImageBitmap
