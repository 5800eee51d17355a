@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Vk

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias n_2<T, R> = kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest<T, R>
typealias p_2 = kotlinx.coroutines.flow.internal.ChildCancelledException
