package Gk

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias d_2 = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
