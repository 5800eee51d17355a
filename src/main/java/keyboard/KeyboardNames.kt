package keyboard

// Renamed names of Compose foundation text classes, joined to the library classes.
typealias KeyboardOptionsSpec = androidx.compose.foundation.text.KeyboardOptions
typealias KeyboardActionsSpec = androidx.compose.foundation.text.KeyboardActions
