@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Y

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias E_2 = androidx.compose.foundation.DefaultDebugIndication.DefaultDebugIndicationInstance
typealias j_2 = androidx.compose.foundation.AbstractClickableNode
typealias u_2 = androidx.compose.foundation.BorderModifierNode
typealias x_2 = androidx.compose.foundation.ClickableNode
