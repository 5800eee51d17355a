package popups

// Renamed Compose UI window classes, joined to the library classes.
typealias PopupSettings = androidx.compose.ui.window.PopupProperties
