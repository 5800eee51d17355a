@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h1

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias s_2 = androidx.compose.ui.input.pointer.PointerInteropFilter.DispatchToViewState
typealias u_2 = androidx.compose.ui.input.pointer.PointerInteropFilter
