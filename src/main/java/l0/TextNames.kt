package l0

// Obfuscated names of Compose foundation text classes, joined to the library classes.
typealias X_2 = androidx.compose.foundation.text.KeyboardActionScope
typealias Z_2 = androidx.compose.foundation.text.KeyboardOptions
typealias Y_2 = androidx.compose.foundation.text.KeyboardActions
