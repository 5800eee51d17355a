@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.lazylist

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ItemAnimationData = androidx.compose.foundation.lazy.LazyListIntervalContent
typealias ItemAnimator = androidx.compose.foundation.lazy.LazyItemScopeImpl
typealias ListItemProvider = androidx.compose.foundation.lazy.LazyListItemProviderImpl
