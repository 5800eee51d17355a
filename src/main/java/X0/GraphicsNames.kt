package X0

// Obfuscated names of Compose ui-graphics classes, joined to the library classes.
typealias b_2 = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias g_2 = androidx.compose.ui.graphics.drawscope.Fill
typealias h_2 = androidx.compose.ui.graphics.drawscope.Stroke
