package deserialized

// Renamed names of kotlin-reflect deserialized descriptors, joined to the library classes.
typealias DeserializedProperty = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor
typealias DeserializedTypeAlias = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
