package Rk

// kotlinx.coroutines types under the names the sources use for them.
typealias D_2 = kotlinx.coroutines.CoroutineScope
typealias P = kotlinx.coroutines.Dispatchers
typealias d0_2 = kotlinx.coroutines.GlobalScope
