package Bg

// Obfuscated names of Kotlin standard library classes, joined to the library classes.
typealias b_2 = kotlin.NoWhenBranchMatchedException
