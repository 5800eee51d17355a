package V0

// Obfuscated names of Compose ui-graphics classes, joined to the library classes.
typealias v_2 = androidx.compose.ui.graphics.Color
typealias Q_2 = androidx.compose.ui.graphics.Shape
typealias L_2 = androidx.compose.ui.graphics.Shape
typealias T_2 = androidx.compose.ui.graphics.SolidColor
typealias g_2 = androidx.compose.ui.graphics.ImageBitmap
typealias B_2 = androidx.compose.ui.graphics.GraphicsContext
typealias D_2 = androidx.compose.ui.graphics.ImageBitmapConfig
typealias E_2 = androidx.compose.ui.graphics.Matrix
typealias F_2 = androidx.compose.ui.graphics.Outline.Generic
typealias G_2 = androidx.compose.ui.graphics.Outline.Rectangle
typealias H_2 = androidx.compose.ui.graphics.Outline.Rounded
typealias I_2 = androidx.compose.ui.graphics.Outline
typealias K_2 = androidx.compose.ui.graphics.Path
typealias i = androidx.compose.ui.graphics.AndroidPath
typealias O_2 = androidx.compose.ui.graphics.GraphicsLayerScope
typealias q_2 = androidx.compose.ui.graphics.Brush
typealias s_2 = androidx.compose.ui.graphics.Canvas
