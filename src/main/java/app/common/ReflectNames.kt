package app.common

// Renamed name of a kotlin-reflect descriptor class, joined to the library class.
typealias NotFoundClasses = kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
