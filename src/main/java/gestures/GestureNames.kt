package gestures

// Renamed name of a Compose foundation gestures enum, joined to the library enum.
typealias Orientation = androidx.compose.foundation.gestures.Orientation
