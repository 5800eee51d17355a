@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package deserialization

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias ClassLookupKey = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer.ClassKey
