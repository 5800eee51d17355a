@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package futures

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias Listener = androidx.concurrent.futures.AbstractResolvableFuture.Listener
typealias Waiter = androidx.concurrent.futures.AbstractResolvableFuture.Waiter
