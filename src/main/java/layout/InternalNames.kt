@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package layout

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias A0_2 = androidx.compose.foundation.layout.WindowInsetsHolder
typealias FixedInsets = androidx.compose.foundation.layout.PaddingValuesImpl
typealias RowScopeImpl = androidx.compose.foundation.layout.RowScopeInstance
typealias RowScopeInstance = androidx.compose.foundation.layout.RowScopeInstance
typealias m0_2 = androidx.compose.foundation.layout.PaddingValuesImpl
typealias t0 = androidx.compose.foundation.layout.RowScopeInstance
typealias InsetsPadding = androidx.compose.foundation.layout.InsetsPaddingValues
