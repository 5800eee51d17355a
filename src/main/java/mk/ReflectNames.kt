package mk

// Obfuscated names of kotlin-reflect internal classes, joined to the library classes.
typealias j_2 = kotlin.reflect.jvm.internal.impl.name.StandardClassIds
