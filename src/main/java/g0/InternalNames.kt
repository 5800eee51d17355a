@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package g0

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias P = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
typealias A_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
typealias f_2 = androidx.compose.foundation.lazy.layout.DefaultLazyKey
typealias z_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
