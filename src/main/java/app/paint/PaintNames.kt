package app.paint

// Renamed names of Compose ui-graphics paint classes, joined to the library classes.
typealias DrawScope = androidx.compose.ui.graphics.AndroidPaint
