@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package runtime

// Renamed names of Compose runtime classes, joined to the library classes.
typealias ComposerCore = androidx.compose.runtime.ComposerImpl
typealias ComposerImplementation = androidx.compose.runtime.ComposerImpl
typealias NodeApplier = androidx.compose.runtime.Applier<*>
typealias ComposerInstance = androidx.compose.runtime.ComposerImpl
typealias ComposerState = androidx.compose.runtime.ComposerImpl
typealias RuntimeComposer = androidx.compose.runtime.ComposerImpl
typealias ComposerCompanion = androidx.compose.runtime.Composer.Companion
typealias ComposerMarkers = androidx.compose.runtime.Composer.Companion
typealias ComposerSlots = androidx.compose.runtime.Composer.Companion
typealias Composers = androidx.compose.runtime.Composer.Companion
typealias Slots = androidx.compose.runtime.Composer.Companion
typealias Baggage = io.sentry.Baggage
typealias ProvidedValue<T> = androidx.compose.runtime.ProvidedValue<T>
typealias ReadableState<T> = androidx.compose.runtime.State<T>
typealias StateValue<T> = androidx.compose.runtime.MutableState<T>
