package Mj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias c_2 = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.PlatformMutabilityMapping
typealias s_2 = kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
