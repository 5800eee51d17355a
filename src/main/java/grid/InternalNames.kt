@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package grid

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias LazyGridItemProvider = androidx.compose.foundation.lazy.grid.LazyGridItemProvider
typealias LazyGridMeasureResult = androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
typealias LazyGridMeasuredItem = androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
typealias LazyGridMeasuredItemProvider = androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
typealias LazyGridMeasuredLine = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLine
typealias LazyGridMeasuredLineProvider = androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
typealias LazyGridSlots = androidx.compose.foundation.lazy.grid.LazyGridSlots
typealias LazyGridSlotsCache = androidx.compose.foundation.lazy.grid.GridSlotCache
