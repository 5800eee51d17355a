package javastructure

// Renamed names of kotlin-reflect Java-structure classes, joined to the library classes.
typealias JavaTypeParameter = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
