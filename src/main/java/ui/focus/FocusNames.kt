package ui.focus

// Renamed name of a Compose ui-focus class, joined to the library class.
typealias FocusDirectionValue = androidx.compose.ui.focus.FocusDirection
