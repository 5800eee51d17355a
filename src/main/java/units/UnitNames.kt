package units

// Renamed names of Compose ui-unit classes, joined to the library classes.
typealias Constraints = androidx.compose.ui.unit.Constraints
typealias IntSize = androidx.compose.ui.unit.IntSize
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
