package Ok

// Obfuscated names of Kotlin standard library classes, joined to the library classes.
typealias l_2<T> = kotlin.sequences.Sequence<T>
