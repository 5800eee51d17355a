package app.unit

// Renamed name of a Compose ui-unit class, joined to the library class.
typealias PackedSize = androidx.compose.ui.unit.IntSize
