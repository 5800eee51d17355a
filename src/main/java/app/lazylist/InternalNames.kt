@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.lazylist

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias ItemAnimationData = androidx.compose.foundation.lazy.LazyListIntervalContent
typealias ItemAnimator = androidx.compose.foundation.lazy.LazyItemScopeImpl
typealias ListItemProvider = androidx.compose.foundation.lazy.LazyListItemProviderImpl
