@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package f0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias d_2 = androidx.compose.foundation.lazy.grid.LazyGridBeyondBoundsState
typealias i = androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
typealias l_2 = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
typealias n_2 = androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
typealias o_2 = androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
typealias c_2 = androidx.compose.foundation.lazy.grid.GridSlotCache
