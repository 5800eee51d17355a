package app.reflect.types

// Renamed kotlin-reflect (shaded compiler) type classes, joined to the library classes.
typealias TypeHolder = kotlin.reflect.jvm.internal.impl.types.KotlinType
