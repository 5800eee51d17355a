package Ak

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias d_2 = kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
