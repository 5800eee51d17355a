package Wl

// Obfuscated names of Koin classes, joined to the library classes.
typealias a_2 = org.koin.core.KoinApplication
