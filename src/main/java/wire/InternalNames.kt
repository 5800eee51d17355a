@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package wire

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias ExtensionDescriptor = kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtensionDescriptor
typealias ExtensionFields<T> = kotlin.reflect.jvm.internal.impl.protobuf.FieldSet<T>
