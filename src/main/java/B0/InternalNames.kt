@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package B0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias E_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
typealias b0_2 = coil.disk.DiskLruCache.Editor
typealias Z_2 = androidx.compose.runtime.JoinedKey
typealias a0_2 = androidx.compose.runtime.KeyInfo
typealias k0_2<K, V> = androidx.compose.runtime.MutableScatterMultiMap<K, V>
typealias w0_2 = androidx.compose.runtime.Pending
