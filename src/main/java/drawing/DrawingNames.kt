package drawing

// Renamed names of Compose ui-graphics drawscope classes, joined to the library classes.
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
