package d0

// Obfuscated names of Compose foundation-layout classes, joined to the library classes.
typealias l0_2 = androidx.compose.foundation.layout.PaddingValues
typealias s0 = androidx.compose.foundation.layout.RowScope
typealias z0_2 = androidx.compose.foundation.layout.WindowInsets
typealias t_2 = androidx.compose.ui.layout.MeasurePolicy
typealias r0 = androidx.compose.ui.layout.MeasurePolicy
typealias d_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias h_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias f_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
typealias e_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias d0_2 = androidx.compose.foundation.layout.IntrinsicSize
typealias j_2 = androidx.compose.foundation.layout.Arrangement
