package Lh

// Obfuscated names of Koin classes, joined to the library classes.
typealias a_2 = org.koin.core.logger.Logger
