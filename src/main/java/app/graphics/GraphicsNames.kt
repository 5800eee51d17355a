package app.graphics

// Renamed names of Compose ui-graphics classes, joined to the library classes.
typealias AndroidGraphicsPath = androidx.compose.ui.graphics.AndroidPath
typealias ColorValue = androidx.compose.ui.graphics.Color
typealias Colors = androidx.compose.ui.graphics.Color.Companion
typealias SolidFill = androidx.compose.ui.graphics.SolidColor
typealias Matrices = androidx.compose.ui.graphics.Matrix
typealias ShapeOutline = androidx.compose.ui.graphics.Outline
