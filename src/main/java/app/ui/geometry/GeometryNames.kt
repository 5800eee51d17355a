package app.ui.geometry

// Renamed names of Compose ui-geometry classes, joined to the library classes.
typealias ScreenOffset = androidx.compose.ui.geometry.Offset
