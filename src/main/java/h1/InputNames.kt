@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package h1

// Obfuscated names of Compose ui input classes, joined to the library classes.
typealias c_2 = androidx.compose.ui.input.pointer.HistoricalChange
