@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package I

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias J_2 = androidx.compose.foundation.text.selection.SelectionLayout
