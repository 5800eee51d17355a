package S0

// Obfuscated names of Compose classes, joined to the library classes.
typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
