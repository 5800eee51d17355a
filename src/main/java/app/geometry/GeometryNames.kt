package app.geometry

// Renamed names of Compose ui-geometry classes, joined to the library classes.
typealias Bounds = androidx.compose.ui.geometry.Rect
typealias BoundsRect = androidx.compose.ui.geometry.Rect
typealias DensityHelper = androidx.compose.ui.geometry.Size
typealias SizeValue = androidx.compose.ui.geometry.Size
typealias OffsetMath = androidx.compose.ui.geometry.Offset
typealias OffsetValue = androidx.compose.ui.geometry.Offset
