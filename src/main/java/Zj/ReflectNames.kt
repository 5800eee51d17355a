package Zj

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias c_2 = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
