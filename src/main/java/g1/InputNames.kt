package g1

// Obfuscated names of Compose ui input classes, joined to the library classes.
typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
