@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package b1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias b_2 = androidx.compose.ui.graphics.vector.GroupComponent
