package typing

// Renamed names of kotlin-reflect type classes, joined to the library classes.
typealias Flexibility = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
typealias TypeAttributes = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
typealias TypeUtils = kotlin.reflect.jvm.internal.impl.types.TypeUtils
