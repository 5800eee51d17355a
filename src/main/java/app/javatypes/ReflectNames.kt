package app.javatypes

// Renamed name of a kotlin-reflect type class, joined to the library interface.
typealias RawType = kotlin.reflect.jvm.internal.impl.types.RawType
