package app.deserialization

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias DeserializationContext = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
