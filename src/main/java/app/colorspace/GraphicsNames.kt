package app.colorspace

// Renamed names of Compose ui-graphics classes, joined to the library classes.
typealias BlendMode = androidx.compose.ui.graphics.BlendMode
