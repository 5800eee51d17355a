package ui.units

// Renamed names of Compose ui-unit classes, joined to the library classes.
typealias DpValue = androidx.compose.ui.unit.Dp
typealias PackedIntSize = androidx.compose.ui.unit.IntSize
