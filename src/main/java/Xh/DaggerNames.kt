package Xh

// Obfuscated names of Dagger/Hilt classes, joined to the library classes.
typealias a_2 = dagger.hilt.internal.GeneratedComponent
typealias b_2<T> = dagger.hilt.internal.GeneratedComponentManager<T>
