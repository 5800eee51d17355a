package Sj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias a_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
typealias c_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
