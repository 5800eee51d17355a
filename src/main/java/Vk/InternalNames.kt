@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Vk

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias n_2<T, R> = kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest<T, R>
typealias p_2 = kotlinx.coroutines.flow.internal.ChildCancelledException
