package material

// Renamed names of Compose Material (M2) and foundation classes, joined to the library classes.
typealias ColorPalette = androidx.compose.material.Colors
typealias Palette = androidx.compose.material.Colors
typealias ThemeColors = androidx.compose.material.Colors
typealias ShapeSet = androidx.compose.material.Shapes
typealias TypeScale = androidx.compose.material.Typography
typealias TypographySet = androidx.compose.material.Typography
typealias ThemeTypography = androidx.compose.material.Typography
typealias ButtonStyles = androidx.compose.material.ButtonDefaults
typealias ButtonDefaultsHolder = androidx.compose.material.ButtonDefaults
typealias Buttons = androidx.compose.material.ButtonDefaults
typealias ButtonPalette = androidx.compose.material.ButtonColors
typealias FieldColors = androidx.compose.material.CheckboxColors
typealias TextFieldStyles = androidx.compose.material.TextFieldDefaults
typealias BarState = androidx.compose.foundation.layout.WindowInsets
typealias BarStyle = androidx.compose.material.ScaffoldState
