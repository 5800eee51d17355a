package w1

// Obfuscated names of Compose ui-text classes, joined to the library classes.
typealias J_2 = androidx.compose.ui.text.TextRange
typealias K_2 = androidx.compose.ui.text.TextStyle
typealias H_2 = androidx.compose.ui.text.TextLayoutResult
typealias D_2 = androidx.compose.ui.text.SpanStyle
