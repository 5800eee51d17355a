package textstyle

// Renamed names of Compose ui-text style classes, joined to the library classes.
typealias TextAlignment = androidx.compose.ui.text.style.TextAlign
