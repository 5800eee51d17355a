package L4

// Obfuscated names of AndroidX core classes, joined to the library classes.
typealias k_2 = androidx.core.provider.FontRequest
