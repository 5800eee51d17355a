package geometry

// Renamed names of Compose ui-geometry classes, joined to the library classes.
typealias DensityHelper = androidx.compose.ui.geometry.Size
typealias Offset = androidx.compose.ui.geometry.Offset
typealias OffsetHelper = androidx.compose.ui.geometry.Offset
typealias Rect = androidx.compose.ui.geometry.Rect
