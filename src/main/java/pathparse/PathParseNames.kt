package pathparse

// Renamed Compose ui-graphics classes, joined to the library classes.
typealias PathParser = androidx.compose.ui.graphics.vector.PathParser
