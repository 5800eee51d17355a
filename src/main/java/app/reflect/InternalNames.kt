@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.reflect

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias ReflectedClass<T> = kotlin.reflect.jvm.internal.KClassImpl<T>
typealias ReflectedType = kotlin.reflect.jvm.internal.KClassImpl<*>.Data
