package app.popup

// Renamed name of a Compose ui window interface, joined to the library interface.
typealias PopupPositionProvider = androidx.compose.ui.window.PopupPositionProvider
