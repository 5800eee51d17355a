package resolver

// Names of kotlin-reflect classes, joined to the library classes.
typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
