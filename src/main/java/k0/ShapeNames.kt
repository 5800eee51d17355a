package k0

// Obfuscated name of a Compose foundation shape class, joined to the library class.
typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
