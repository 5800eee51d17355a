@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.paging

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias AccessHint = androidx.paging.ViewportHint
typealias FetcherSnapshot<T1, T2> = androidx.paging.PageFetcherSnapshot<T1, T2>
typealias InitialAccessHint = androidx.paging.ViewportHint.Initial
typealias ViewportHintReceiver = androidx.paging.HintReceiver
