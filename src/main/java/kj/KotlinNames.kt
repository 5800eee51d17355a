package kj

// Obfuscated names of Kotlin standard library classes, joined to the library classes.
typealias h_2 = kotlin.LazyThreadSafetyMode
typealias l_2<T> = kotlin.Result<T>
typealias n_2<T> = kotlin.Lazy<T>
typealias o_2<A, B, C> = kotlin.Triple<A, B, C>
