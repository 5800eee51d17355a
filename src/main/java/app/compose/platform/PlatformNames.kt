package app.compose.platform

// Renamed name of a Compose ui platform interface, joined to the library interface.
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
