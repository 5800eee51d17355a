@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Wk

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias c_2 = kotlinx.coroutines.internal.ContextScope
typealias n_2 = kotlinx.coroutines.internal.MainDispatcherLoader
