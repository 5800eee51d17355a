@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias s_2 = androidx.compose.ui.input.pointer.PointerInteropFilter.DispatchToViewState
typealias u_2 = androidx.compose.ui.input.pointer.PointerInteropFilter
