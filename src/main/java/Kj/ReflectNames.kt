package Kj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias l_2 = kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
typealias p_2 = kotlin.reflect.jvm.internal.impl.builtins.StandardNames
typealias i = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
typealias o_2 = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames
