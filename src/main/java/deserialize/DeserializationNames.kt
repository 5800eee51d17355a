package deserialize

// Names of kotlin-reflect classes, joined to the library classes.
typealias DescriptorResolver = kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
