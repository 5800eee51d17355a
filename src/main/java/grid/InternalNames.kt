@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package grid

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias LazyGridItemProvider = androidx.compose.foundation.lazy.grid.LazyGridItemProvider
typealias LazyGridMeasureResult = androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
typealias LazyGridMeasuredItem = androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
typealias LazyGridMeasuredItemProvider = androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
typealias LazyGridMeasuredLine = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLine
typealias LazyGridMeasuredLineProvider = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
typealias LazyGridSlots = androidx.compose.foundation.lazy.grid.LazyGridSlots
typealias LazyGridSlotsCache = androidx.compose.foundation.lazy.grid.GridSlotCache
