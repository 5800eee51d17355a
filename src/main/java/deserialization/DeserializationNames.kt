package deserialization

// Renamed names of kotlin-reflect metadata deserialization classes, joined to the library classes.
typealias DeserializationComponents = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
typealias TypeDeserializer = kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer
typealias ClassResolver = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
