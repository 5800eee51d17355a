package app.text

// Names of Compose text classes, joined to the library classes.
typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions
typealias KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions
typealias TextStyle2 = androidx.compose.ui.text.TextStyle
typealias DefaultCharsets = kotlin.text.Charsets
