package builtins

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias BuiltInClassFactory = kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
typealias BuiltInMemberScope = kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
typealias BuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
typealias BuiltInsCustomizer = kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
typealias BuiltinNames = kotlin.reflect.jvm.internal.impl.builtins.StandardNames
typealias BuiltinTypeNames = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames
typealias PlatformBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
