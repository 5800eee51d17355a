package app.ui.platform

// Renamed names of Compose ui platform classes, joined to the library classes.
typealias AbstractHostView = androidx.compose.ui.platform.AbstractComposeView
typealias KeyboardControl = androidx.compose.ui.platform.SoftwareKeyboardController
