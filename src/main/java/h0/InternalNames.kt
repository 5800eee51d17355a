@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias H_2 = androidx.compose.foundation.pager.PagerWrapperFlingBehavior
typealias j_2 = androidx.compose.foundation.pager.PagerBeyondBoundsState
typealias k_2 = androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
typealias h_2 = androidx.compose.foundation.pager.MeasuredPage
typealias r_2 = androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
typealias u_2 = androidx.compose.foundation.pager.PagerMeasureResult
