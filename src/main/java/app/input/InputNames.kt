package app.input

// Renamed name of a Compose ui-text input class, joined to the library class.
typealias PasswordTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation
