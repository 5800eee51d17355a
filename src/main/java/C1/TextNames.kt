package C1

// Obfuscated names of Compose text classes, joined to the library classes.
typealias B_2 = androidx.compose.ui.text.input.TextInputService
typealias i = androidx.compose.ui.text.input.ImeAction
typealias o_2 = androidx.compose.ui.text.input.ImeAction
typealias m_2 = androidx.compose.ui.text.input.ImeOptions
typealias u_2 = androidx.compose.ui.text.input.PasswordVisualTransformation
