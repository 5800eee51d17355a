@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package b1

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias B_2 = androidx.compose.ui.graphics.vector.VNode
typealias b_2 = androidx.compose.ui.graphics.vector.GroupComponent
