@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package D0

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias f_2<T> = androidx.compose.runtime.collection.ScatterSetWrapper<T>
