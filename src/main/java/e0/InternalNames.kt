@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package e0

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias i = androidx.compose.foundation.lazy.LazyListItemProviderImpl
typealias o_2 = androidx.compose.foundation.lazy.LazyListMeasureResult
