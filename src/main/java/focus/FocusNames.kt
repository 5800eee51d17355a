package focus

// Renamed names of Compose UI focus classes, joined to the library classes.
typealias FocusManager = androidx.compose.ui.focus.FocusManager
