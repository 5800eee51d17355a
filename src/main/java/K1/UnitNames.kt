package K1

// Obfuscated names of Compose ui-unit classes, joined to the library classes.
typealias b_2 = androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
