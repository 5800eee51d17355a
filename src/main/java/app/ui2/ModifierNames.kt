package app.ui2

// Renamed names of Compose ui modifier classes, joined to the library classes.
typealias Modifier2 = androidx.compose.ui.Modifier
