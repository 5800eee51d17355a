@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.autofill

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias AndroidAutofill = androidx.compose.ui.autofill.AndroidAutofill
