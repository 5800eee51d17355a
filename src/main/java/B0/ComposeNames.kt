@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package B0

// Obfuscated names of Compose runtime classes (the app's R8 renamed the library along with the app), joined to the
// library classes. Members reached under obfuscated names are rewritten at their call sites, not here.
typealias t_2 = androidx.compose.runtime.ComposerImpl
typealias K0_2 = androidx.compose.runtime.Recomposer
typealias E0_2 = androidx.compose.runtime.Recomposer.State
