package app.adapter

// Obfuscated names of kotlin-reflect internal classes, joined to the library classes.
typealias i = kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
