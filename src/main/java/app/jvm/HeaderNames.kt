package app.jvm

// Renamed name of kotlin-reflect class-header class, joined to the library class.
typealias Kind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
