@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Y

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias E_2 = androidx.compose.foundation.DefaultDebugIndication.DefaultDebugIndicationInstance
typealias j_2 = androidx.compose.foundation.AbstractClickableNode
typealias u_2 = androidx.compose.foundation.BorderModifierNode
typealias x_2 = androidx.compose.foundation.ClickableNode
typealias q_2 = androidx.compose.foundation.BorderCache
