package app.color

// Names of Compose ui-graphics colour-space classes, joined to the library classes.
typealias ColorSpaceType = androidx.compose.ui.graphics.colorspace.ColorSpace
typealias NamedColorSpaces = androidx.compose.ui.graphics.colorspace.ColorSpaces
typealias RgbColorSpaceType = androidx.compose.ui.graphics.colorspace.Rgb
typealias TransferParams = androidx.compose.ui.graphics.colorspace.TransferParameters
