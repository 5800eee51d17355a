package jvmtypes

// Renamed names of kotlin-reflect JVM-type classes, joined to the library classes.
typealias JvmType = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
typealias PrimitiveJvmType = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Primitive
