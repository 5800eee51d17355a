package app.dispatch9

// Obfuscated names of Compose UI platform classes, joined to the library classes.
typealias L0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
typealias Y_2 = androidx.compose.ui.platform.UriHandler
