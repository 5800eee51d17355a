@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package O1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias l_2<T> = androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture<T>
