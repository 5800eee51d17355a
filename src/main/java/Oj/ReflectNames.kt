package Oj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias g_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion
typealias h_2 = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
