package D0

// Obfuscated names of Compose classes, joined to the library classes.
typealias d_2<T> = androidx.compose.runtime.collection.MutableVector<T>
