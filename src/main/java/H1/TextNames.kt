package H1

// Obfuscated name of a Compose ui-text class, joined to the library class.
typealias r_2 = androidx.compose.ui.text.style.TextOverflow
typealias h_2 = androidx.compose.ui.text.style.ResolvedTextDirection
typealias i = androidx.compose.ui.text.style.TextAlign
