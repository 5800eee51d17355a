package app.metadata

// Renamed names of kotlin-reflect metadata classes, joined to the library classes.
typealias Flags = kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
