package app.compose.text

// Renamed name of a Compose ui-text input interface, joined to the library interface.
typealias FieldTransformation = androidx.compose.ui.text.input.VisualTransformation
