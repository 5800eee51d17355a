package v1

// Obfuscated names of Compose classes, joined to the library classes.
typealias a_2 = androidx.compose.ui.state.ToggleableState
