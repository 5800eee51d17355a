package graphics

// Renamed names of Compose ui-graphics classes, joined to the library classes.
typealias BlendModeColorFilter = androidx.compose.ui.graphics.BlendModeColorFilter
typealias Brush = androidx.compose.ui.graphics.Brush
typealias Color = androidx.compose.ui.graphics.Color
typealias ColorValue = androidx.compose.ui.graphics.Color
typealias ColorValues = androidx.compose.ui.graphics.Color
typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
typealias GraphicsContext = androidx.compose.ui.graphics.GraphicsContext
typealias IconAsset = androidx.compose.ui.layout.ContentScale
typealias OutlineShape = androidx.compose.ui.graphics.Shape
typealias PackedColor = androidx.compose.ui.graphics.Color
typealias Shape = androidx.compose.ui.graphics.Shape
typealias SolidBrush = androidx.compose.ui.graphics.SolidColor
typealias TintColorFilter = androidx.compose.ui.graphics.BlendModeColorFilter
