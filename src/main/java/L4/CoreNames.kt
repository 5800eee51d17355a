package L4

// Obfuscated names of AndroidX core classes, joined to the library classes.
typealias k_2 = androidx.core.provider.FontRequest
typealias e_2 = kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
