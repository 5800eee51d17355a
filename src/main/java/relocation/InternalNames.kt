@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package relocation

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias BringIntoViewKeys = androidx.compose.foundation.relocation.BringIntoViewResponderNode
typealias BringIntoViewParent = androidx.compose.foundation.relocation.BringIntoViewParent
