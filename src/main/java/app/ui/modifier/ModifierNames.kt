package app.ui.modifier

// Renamed names of Compose ui modifier classes, joined to the library classes.
typealias ModifierNode = androidx.compose.ui.Modifier.Node
