@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package futures

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias Listener = androidx.concurrent.futures.AbstractResolvableFuture.Listener
typealias Waiter = androidx.concurrent.futures.AbstractResolvableFuture.Waiter
