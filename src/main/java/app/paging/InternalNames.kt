@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.paging

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias AccessHint = androidx.paging.ViewportHint
typealias FetcherSnapshot<T1, T2> = androidx.paging.PageFetcherSnapshot<T1, T2>
typealias InitialAccessHint = androidx.paging.ViewportHint.Initial
typealias ViewportHintReceiver = androidx.paging.HintReceiver
