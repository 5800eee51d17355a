package app.platform

// Renamed names of Compose ui platform classes, joined to the library classes.
typealias KeyboardController = androidx.compose.ui.platform.SoftwareKeyboardController
typealias UriOpener = androidx.compose.ui.platform.UriHandler
typealias ViewConfig = androidx.compose.ui.platform.ViewConfiguration
