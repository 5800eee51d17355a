@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.serialization

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias EnumTypeDescriptor = kotlinx.serialization.internal.EnumDescriptor
typealias EnumTypeSerializer<T> = kotlinx.serialization.internal.EnumSerializer<T>
typealias ObjectTypeSerializer<T> = kotlinx.serialization.internal.ObjectSerializer<T>
