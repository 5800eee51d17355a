package T0

// Obfuscated names of Compose classes, joined to the library classes.
typealias c_2 = androidx.compose.ui.focus.FocusDirection
typealias i = androidx.compose.ui.focus.FocusManager
typealias r_2 = androidx.compose.ui.focus.FocusRequester
