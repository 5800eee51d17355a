package app.drawing

// Renamed names of Compose ui-graphics draw-scope classes, joined to the library classes.
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias Fill = androidx.compose.ui.graphics.drawscope.Fill
typealias Stroke = androidx.compose.ui.graphics.drawscope.Stroke
