package app.source

// Renamed name of a kotlin-reflect interface, joined to the library interface.
typealias Source = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
