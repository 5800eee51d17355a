package ui

// Renamed name of the Compose Modifier interface, joined to the library interface.
typealias UiModifier = androidx.compose.ui.Modifier
