@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package l0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias a0_2 = androidx.compose.foundation.text.LegacyTextFieldState
typealias N_2 = androidx.compose.foundation.text.HandleState
typealias l0_2 = androidx.compose.foundation.text.TextContextMenuItems
typealias B0_2 = androidx.compose.foundation.text.TextFieldScrollerPosition
typealias M_2 = androidx.compose.foundation.text.Handle
typealias n0_2 = androidx.compose.foundation.text.TextDragObserver
