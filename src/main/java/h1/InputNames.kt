@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package h1

// Obfuscated names of Compose ui input classes, joined to the library classes.
typealias B_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias c_2 = androidx.compose.ui.input.pointer.HistoricalChange
typealias g_2 = androidx.compose.ui.input.pointer.PointerEvent
typealias h_2 = androidx.compose.ui.input.pointer.PointerEventPass
typealias p_2 = androidx.compose.ui.input.pointer.PointerInputChange
