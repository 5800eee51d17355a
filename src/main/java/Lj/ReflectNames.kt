package Lj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias h_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.Function
typealias k_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.SuspendFunction
typealias l_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
typealias n_2 = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor
