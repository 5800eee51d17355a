package app.builtins

// Renamed names of kotlin-reflect internal classes, joined to the library classes.
typealias BuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
typealias BuiltInNames = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames
