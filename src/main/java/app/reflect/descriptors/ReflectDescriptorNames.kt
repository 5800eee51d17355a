package app.reflect.descriptors

// Renamed kotlin-reflect (shaded compiler) descriptor classes, joined to the library classes.
typealias ClassSymbol = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
