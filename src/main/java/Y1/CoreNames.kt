package Y1

// Obfuscated names of AndroidX core classes, joined to the library classes.
typealias h_2 = androidx.core.content.ContextCompat
