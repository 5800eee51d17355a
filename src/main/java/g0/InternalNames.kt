@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package g0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias P = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
typealias A_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
typealias f_2 = androidx.compose.foundation.lazy.layout.DefaultLazyKey
typealias z_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent
