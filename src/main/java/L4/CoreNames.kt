package L4

// Obfuscated names of AndroidX core classes, joined to the library classes.
typealias e_2 = kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
