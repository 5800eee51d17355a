package app.view.tree

// Obfuscated names of androidx.core view classes, joined to the library classes.
typealias E0_2 = androidx.core.view.WindowInsetsCompat
typealias L_2 = androidx.core.view.ViewCompat
