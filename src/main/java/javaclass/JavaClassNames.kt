package javaclass

// Renamed name of a kotlin-reflect class, joined to the library class.
typealias JavaClassRef = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
