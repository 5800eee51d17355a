package J1

// Renamed names of Compose ui-unit classes, joined to the library classes.
typealias a_2 = androidx.compose.ui.unit.Constraints
typealias k_2 = androidx.compose.ui.unit.LayoutDirection
typealias b_2 = androidx.compose.ui.unit.Density
typealias e_2 = androidx.compose.ui.unit.Dp
typealias h_2 = androidx.compose.ui.unit.IntOffset
