package app.color

// Names of Compose ui-graphics colour-space classes, joined to the library classes.
typealias ColorSpaceType = androidx.compose.ui.graphics.colorspace.ColorSpace
