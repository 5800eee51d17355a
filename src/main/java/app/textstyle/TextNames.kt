package app.textstyle

// Renamed names of Compose ui-text classes, joined to the library classes.
typealias TextStyle = androidx.compose.ui.text.TextStyle
