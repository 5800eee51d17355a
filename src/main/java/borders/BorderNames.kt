package borders

// Renamed names of Compose foundation border classes, joined to the library classes.
typealias Border = androidx.compose.foundation.BorderStroke
