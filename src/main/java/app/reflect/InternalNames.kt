@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.reflect

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias ReflectedClass<T> = kotlin.reflect.jvm.internal.KClassImpl<T>
typealias ReflectedType = kotlin.reflect.jvm.internal.KClassImpl<*>.Data
