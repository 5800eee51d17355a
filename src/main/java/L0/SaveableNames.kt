package L0

// Obfuscated names of Compose runtime-saveable classes, joined to the library classes.
typealias b_2 = androidx.compose.runtime.saveable.SaverScope
typealias k_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
