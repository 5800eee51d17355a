package app.ui.unit

// Renamed names of Compose ui-unit classes, joined to the library classes.
typealias PixelOffsets = androidx.compose.ui.unit.IntOffset
typealias PixelSize = androidx.compose.ui.unit.IntSize
