package Fk

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias k_2 = kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
typealias l_2 = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
