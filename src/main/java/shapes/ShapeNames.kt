package shapes

// Renamed names of Compose foundation shape classes, joined to the library classes.
typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape
