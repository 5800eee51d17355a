package app.jvmtypes

// Renamed kotlin-reflect (shaded compiler) classes, joined to the library classes.
typealias PrimitiveType = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
