package P3

// Obfuscated names of Coil classes, joined to the library classes.
typealias f_2 = coil.size.Scale
typealias g_2 = coil.size.Size
