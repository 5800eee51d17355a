@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package C0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias H_2 = androidx.compose.foundation.text.selection.SelectableInfo
