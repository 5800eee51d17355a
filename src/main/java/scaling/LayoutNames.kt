package scaling

// Renamed names of Compose ui-layout classes, joined to the library classes.
typealias ContentScales = androidx.compose.ui.layout.ContentScale.Companion
