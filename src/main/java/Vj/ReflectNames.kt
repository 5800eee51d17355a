package Vj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias a_2 = kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
typealias b_2 = kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
