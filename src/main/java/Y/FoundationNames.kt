package Y

// Obfuscated names of Compose foundation classes, joined to the library classes.
typealias j0_2 = androidx.compose.foundation.MutatePriority
typealias v_2 = androidx.compose.foundation.BorderStroke
typealias B0_2 = androidx.compose.foundation.ScrollState
