package app.ui.input

// Renamed names of Compose text-input classes, joined to the library classes.
typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue
typealias InputAction = androidx.compose.ui.text.input.ImeAction
typealias InputOptions = androidx.compose.ui.text.input.ImeOptions
