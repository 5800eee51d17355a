@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.field

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias HandleKind = androidx.compose.foundation.text.Handle
typealias StyledTextSource = androidx.compose.foundation.text.TextLinkScope
typealias TextFieldSession = androidx.compose.foundation.text.LegacyTextFieldState
typealias StyledTextScope = androidx.compose.foundation.text.TextAnnotatorScope
