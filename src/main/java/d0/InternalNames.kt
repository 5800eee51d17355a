@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package d0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias b_2 = androidx.compose.foundation.layout.WindowInsetsHolder.Companion
typealias m0_2 = androidx.compose.foundation.layout.PaddingValuesImpl
typealias t0 = androidx.compose.foundation.layout.RowScopeInstance
typealias z_2 = androidx.compose.foundation.layout.UnionInsets
