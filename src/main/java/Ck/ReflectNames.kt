package Ck

// Obfuscated names of kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias n_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
