package Rk

// kotlinx.coroutines types under the names the sources use for them.
typealias D_2 = kotlinx.coroutines.CoroutineScope
typealias P = kotlinx.coroutines.Dispatchers
typealias d0_2 = kotlinx.coroutines.GlobalScope
typealias B0_2 = kotlinx.coroutines.CompletableJob
typealias k_2<T> = kotlinx.coroutines.CancellableContinuation<T>
typealias u0 = kotlinx.coroutines.MainCoroutineDispatcher
