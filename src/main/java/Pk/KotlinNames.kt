package Pk

// Obfuscated names of Kotlin standard library classes, joined to the library classes.
typealias a_2 = kotlin.text.Charsets
typealias e_2 = kotlin.text.MatchResult
