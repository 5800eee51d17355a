@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

// Renamed names of Compose runtime classes, joined to the library classes.
typealias ComposerCore = androidx.compose.runtime.ComposerImpl
typealias ComposerImplementation = androidx.compose.runtime.ComposerImpl
typealias ComposerInstance = androidx.compose.runtime.ComposerImpl
typealias ComposerState = androidx.compose.runtime.ComposerImpl
typealias RuntimeComposer = androidx.compose.runtime.ComposerImpl
