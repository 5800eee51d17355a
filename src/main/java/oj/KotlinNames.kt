package oj

// Kotlin coroutine types under the names the sources use for them.
typealias d_2 = kotlin.coroutines.Continuation<Any?>
typealias i = kotlin.coroutines.CoroutineContext
