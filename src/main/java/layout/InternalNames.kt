@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package layout

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias A0_2 = androidx.compose.foundation.layout.WindowInsetsHolder
typealias FixedInsets = androidx.compose.foundation.layout.PaddingValuesImpl
typealias RowScopeImpl = androidx.compose.foundation.layout.RowScopeInstance
typealias RowScopeInstance = androidx.compose.foundation.layout.RowScopeInstance
typealias m0_2 = androidx.compose.foundation.layout.PaddingValuesImpl
typealias t0 = androidx.compose.foundation.layout.RowScopeInstance
typealias InsetsPadding = androidx.compose.foundation.layout.InsetsPaddingValues
