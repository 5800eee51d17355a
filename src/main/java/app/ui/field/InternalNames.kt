@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.field

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias HandleKind = androidx.compose.foundation.text.Handle
typealias StyledTextSource = androidx.compose.foundation.text.TextLinkScope
typealias TextFieldSession = androidx.compose.foundation.text.LegacyTextFieldState
typealias StyledTextScope = androidx.compose.foundation.text.TextAnnotatorScope
