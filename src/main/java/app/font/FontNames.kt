package app.font

// Renamed names of Compose ui-text font classes, joined to the library classes.
typealias Font = androidx.compose.ui.text.font.Font
typealias FontFamilyObject = androidx.compose.ui.text.font.FontWeight
typealias FontFamilyRequest = androidx.compose.ui.text.font.FontFamily
typealias FontListFontFamily = androidx.compose.ui.text.font.FontListFontFamily
typealias FontLoadResult<T> = androidx.compose.runtime.State<T>
typealias FontProvider = androidx.compose.ui.text.font.FontFamily.Resolver
typealias FontStyle = androidx.compose.ui.text.font.FontStyle
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
typealias FontWeightHolder = androidx.compose.ui.text.font.FontSynthesis
typealias FontWeightValue = androidx.compose.ui.text.font.FontStyle
typealias GenericFontFamily = androidx.compose.ui.text.font.GenericFontFamily
