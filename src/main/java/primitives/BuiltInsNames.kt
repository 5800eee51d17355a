package primitives

// Names of kotlin-reflect built-ins classes, joined to the library classes.
typealias ArrayKey = kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
