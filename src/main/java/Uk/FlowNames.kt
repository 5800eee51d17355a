package Uk

// kotlinx.coroutines flow types under the names the sources use for them.
typealias i = kotlinx.coroutines.flow.Flow<*>
typealias j_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias w0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias j0_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
typealias d_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias e0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
typealias d0_2 = kotlinx.coroutines.flow.SharedFlow<Any?>
