@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.compose.runtime

// Renamed name of the Compose runtime's composer class, joined to the library class.
typealias ComposerCore = androidx.compose.runtime.ComposerImpl
