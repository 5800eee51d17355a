package Bk

// Obfuscated name of kotlin-reflect deserialized-descriptor class, joined to the library class.
typealias u_2 = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
