package paint

// Renamed Compose ui-graphics classes, joined to the library classes.
typealias Paint = androidx.compose.ui.graphics.Paint
