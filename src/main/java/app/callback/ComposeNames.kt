@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.callback

// Renamed names of Compose runtime classes, joined to the library classes.
typealias ComposerImpl = androidx.compose.runtime.ComposerImpl
