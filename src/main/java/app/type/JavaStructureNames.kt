package app.type

// Renamed kotlin-reflect Java-structure classes, joined to the library classes.
typealias JavaClass = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
typealias TypeReference = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
