@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package e0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias i = androidx.compose.foundation.lazy.LazyListItemProviderImpl
typealias o_2 = androidx.compose.foundation.lazy.LazyListMeasureResult
