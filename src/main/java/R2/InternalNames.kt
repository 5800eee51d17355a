@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package R2

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias p0_2<T1, T2> = androidx.paging.PageFetcher<T1, T2>
typealias L_2 = androidx.paging.GenerationalViewportHint
typealias M0_2<K, V> = androidx.paging.PageFetcherSnapshot<K, V>
typealias j0_2<T> = androidx.paging.PageEvent<T>
