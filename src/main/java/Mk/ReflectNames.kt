package Mk

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias a_2<N> = kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors<N>
typealias f_2<E> = kotlin.reflect.jvm.internal.impl.utils.SmartList<E>
